/*
 * Describes one configured printer: its printing mode and name, its receipt layout settings, its
 * connection settings, and the content types it prints. The commented JSON above maps to these
 * fields, with printerinfo, printerset and printconnect as nested objects. PrinterinfoBean, the
 * mode and name pair, is the nested type defined here.
 */
package cn.dradafen.base.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class DefaultprinterBean implements Serializable {
    //     "printerinfo": {        //默认打印机统一处理
//        "printmode": 1,     //打印模式
//        "printername": ""   //打印机名
//    },
//            "printerset": {         //  打印配置信息
//        "contentlist": [
//        {
//            "contenttype": 0
//            // , 配置项信息
//            "columnlist": [
//            {
//                "colid": 0101,           //行列组合编号 0101代表第1行第1列依次类推，为可空
//                "content": "销售单1212",          //标签内容 为可空
//                "colname":"客户名称",     //标签内容名称 为可空
//                "fontscale":   //字体大小
//                {
//                    "font":  2,    //字体
//                    "hlb": 2,      //横向缩放
//                    "fjx": 2,      // 字体是否加粗
//                    "zlb": 1,      // 字体倍率
//                    "fjc": 1,      // 字体间距
//                }
//            }
//		]
//        }
//		],
//        "colnums": 24,         //可打印宽度最大字符数量
//                "linenums": 0,         //小票尾部留白空行数
//    },
//            "printconnect": {       //连接配置
//        "connectmode": 1,   //连接类型
//                "maincode": "",     //型号
//                "subcode": "",      //子型号
//                "mainport": 1,      //主端口
//                "subport": 1,       //子端口
//                "baud": 9600        //波特率
//    }

    private int id;
    /**
     * Null until set; the getters return the stored reference without building a default.
     */
    private PrinterinfoBean printerinfo;
    private Printconfigstring printerset;
    private PrintconnectBean printconnect;
    /**
     * Starts at 2, so a bean built without setting it reports config type 2.
     */
    private int printconfigtype = 2;

    /**
     * Public and not initialised, so it is null until a caller assigns a list; because it is a
     * list, several content type codes can belong to one printer.
     */
    public ArrayList<Integer> contenttypes; // 该打印机负责打印的内容类型

    /**
     * Selection flag starting false, read and written directly since it has no accessors.
     */
    public boolean select = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrintconfigtype() {
        return printconfigtype;
    }

    public void setPrintconfigtype(int printconfigtype) {
        this.printconfigtype = printconfigtype;
    }

    public PrinterinfoBean getPrinterinfo() {
        return printerinfo;
    }

    public void setPrinterinfo(PrinterinfoBean printerinfo) {
        this.printerinfo = printerinfo;
    }

    public Printconfigstring getPrinterset() {
        return printerset;
    }

    public void setPrinterset(Printconfigstring printerset) {
        this.printerset = printerset;
    }

    public PrintconnectBean getPrintconnect() {
        return printconnect;
    }

    public void setPrintconnect(PrintconnectBean printconnect) {
        this.printconnect = printconnect;
    }

    /**
     * It is Serializable itself, so it can be written as part of the outer bean.
     */
    public static class PrinterinfoBean implements Serializable {
        /**
         * printmode : 1
         * printername :
         */
        private int printmode = 1;
        private String printername;

        /**
         * The no-argument form keeps printmode at its default of 1 and leaves printername null.
         */
        public PrinterinfoBean() {

        }

        /**
         * Sets both values at once, replacing the default mode.
         */
        public PrinterinfoBean(int printmode, String printername) {
            this.printmode = printmode;
            this.printername = printername;
        }

        public int getPrintmode() {
            return printmode;
        }

        public void setPrintmode(int printmode) {
            this.printmode = printmode;
        }

        public String getPrintername() {
            return printername;
        }

        public void setPrintername(String printername) {
            this.printername = printername;
        }
    }
}
