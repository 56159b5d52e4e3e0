/*
 * An immutable title, long text and one-sentence summary for one self-rescue tip. The full set is
 * built in code by getZhishiList rather than read from storage or the network.
 */
package com.britedex.dizhenyujingpro.util;

/**
 * 一条自救知识。列表显示 title 和 con（一句话），详情页显示 title 和 jianjie（正文）。
 */
public class zhishimess {
    private String title;
    private String jianjie;
    private String con;

    /**
     * The argument order is title, long text, then summary. Swapping the last two would put the
     * long text in the list.
     */
    public zhishimess(String title, String jianjie, String con) {
        this.title = title;
        this.jianjie = jianjie;
        this.con = con;
    }

    public String getTitle() {
        return title;
    }

    public String getJianjie() {
        return jianjie;
    }

    public String getCon() {
        return con;
    }

    //自救知识的全部条目
    public static zhishimess[] getZhishiList() {
        // Builds a fresh array of six new objects on every call, so a caller may reorder or
        // replace elements without affecting the next caller. Entries come out in the order
        // written here.
        return new zhishimess[]{
                new zhishimess("震时就近躲避",
                        "地震发生时，室内的人不要慌乱外逃，应就近躲到坚固的桌子、床等家具旁边或下面，或躲进开间小的厨房、卫生间，远离窗户、玻璃和悬挂物。蹲下或坐下，尽量蜷曲身体，用手或枕头等护住头部和颈部，抓牢身边牢固的物体，等晃动停止后再有序撤离。",
                        "先躲后逃，护住头颈，远离门窗。"),
                new zhishimess("不要乘电梯、不要跳楼",
                        "震时楼梯和电梯都容易损坏，乘电梯可能被困，跳楼更易造成伤亡。高楼里的人应先躲避，晃动停止后走楼梯撤离，撤离时不要拥挤，防止踩踏。",
                        "震时不乘电梯，不跳楼，晃动停止后走楼梯。"),
                new zhishimess("户外避震",
                        "在户外时，应跑到空旷的地方蹲下，避开高楼、广告牌、电线杆、立交桥和狭窄的街道，防止被坠落物砸伤。正在开车时，应慢慢减速，停在开阔处，不要停在桥上或桥下。",
                        "户外找空地，远离高楼、电线和桥梁。"),
                new zhishimess("被埋压时的自救",
                        "被埋压时要保持冷静，先设法清除压在身上，特别是腹部以上的物体，用湿毛巾、衣物捂住口鼻，防止吸入烟尘窒息。尽量活动手脚，扩大并加固身边的安全空间。不要盲目大声呼喊，听到外面有人时再呼救，或用砖石敲击管道、墙壁发出求救信号。",
                        "保持冷静，捂住口鼻，保存体力，敲击求救。"),
                new zhishimess("保存体力等待救援",
                        "被困时间较长时，要设法寻找食物和水，节约使用，必要时自己的尿液也能解渴。伤口出血时，用干净的布条包扎止血。保持乐观，相信救援人员一定会来，尽量延长生存时间。",
                        "节约水和食物，包扎伤口，坚持等待救援。"),
                new zhishimess("震后注意余震",
                        "大震之后常有余震，撤离到安全地点后不要急于回到受损的房屋取物。注意关闭燃气和电源，防止火灾。听从政府和救援人员的安排，到指定的避难场所安置。",
                        "震后防余震，不回危房，关好水电燃气。"),
        };
    }
}
