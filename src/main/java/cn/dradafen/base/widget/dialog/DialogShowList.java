package cn.dradafen.base.widget.dialog;

public class DialogShowList {
}
