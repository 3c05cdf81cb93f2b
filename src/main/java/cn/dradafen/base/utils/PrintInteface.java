/*
 * Declares six void callback methods that implementers must supply; it holds no behavior itself.
 */
package cn.dradafen.base.utils;

import java.util.List;

public interface PrintInteface {

    void prinyType(boolean isPrint);

    void share(String pwd);

    void printprinters(List<String> list);

    void back();

    void sucess();

    void faile();
}
