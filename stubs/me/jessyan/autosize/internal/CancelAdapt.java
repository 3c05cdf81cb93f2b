// Stands in for AndroidAutoSize's CancelAdapt: an Activity that implements it keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
