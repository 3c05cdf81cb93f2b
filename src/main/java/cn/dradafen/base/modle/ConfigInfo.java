package cn.dradafen.base.modle;

/**
 * Public fields with no accessors; they start as 0, null and false until filled.
 */
public class ConfigInfo {
    public int id;                 //配置类型编号,int,0:用户配置,1:打印配置 2:页面配置
    public String cguid;             // 业务编号 int,可为空


    public boolean showprice;    //是否显示成本价

    /**
     * 用户个人设置
     */
    public boolean closephoto;  //是否关闭图片加载
}
