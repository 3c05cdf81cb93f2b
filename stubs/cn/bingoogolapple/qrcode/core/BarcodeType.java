// Stands in for BGAQRCode's BarcodeType: which codes the scanner reads.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL, CUSTOM
}
