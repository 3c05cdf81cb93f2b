/*
 * Public-field printer job: connection, flags, one printdata string and also a list of strings.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class PrintBack {

    public PrintconnectBean printconnect;
    public boolean islable;
    public int printercmd;
    public int printpaper;
    public String printdata;
    public ArrayList<String> printdataList;


}
