/*
 * Pairs one summary report with a list of detail reports in public fields.
 */
package cn.dradafen.base.modle;

import java.util.List;

public class InvoicingReportBack {
   public InvoicingReport summary;
   public List<InvoicingReport> details;
}
