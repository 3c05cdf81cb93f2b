/*
 * Callbacks for a printing flow: printer list, outcome, sharing, back and print type.
 */
package cn.dradafen.base.inteface;

import java.util.List;

public interface PrintInteface {
    void printprinters(List<String> str);
    void faile();
    void share(String lastSelectPrinter);

    void sucess();

    void back();

    void prinyType(boolean isNet);

}
