/*
 * The summary is typed, but details holds untyped Object elements that callers must cast.
 */
package cn.dradafen.base.modle;

import java.util.ArrayList;

public class InvoicingReportString {
   public InvoicingReport summary;
   public ArrayList<Object> details;
}
