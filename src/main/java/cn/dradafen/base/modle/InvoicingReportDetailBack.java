/*
 * Same summary-plus-details layout, using InvoicingReportDetail for both parts.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class InvoicingReportDetailBack {
    public InvoicingReportDetail summary;
    public List<InvoicingReportDetail> details;
}
