package cn.dradafen.base.hd.widget.popmenu;

public class PopStringRebate {
}
