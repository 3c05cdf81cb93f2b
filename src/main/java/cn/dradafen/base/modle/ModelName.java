package cn.dradafen.base.modle;

public class ModelName {
    /**
     * Single public field. It is null until assigned and is not validated.
     */
    public String name;
}
