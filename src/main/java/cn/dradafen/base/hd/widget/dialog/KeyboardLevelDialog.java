package cn.dradafen.base.hd.widget.dialog;

public class KeyboardLevelDialog {
}
