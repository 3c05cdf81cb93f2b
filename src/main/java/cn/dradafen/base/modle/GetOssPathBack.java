/*
 * Reply carrying mid and filepath as public fields without accessors.
 */
package cn.dradafen.base.modle;

public class GetOssPathBack {
    /**
     * mid : X00000001512210923270001
     */

    public String mid;
    public String filepath;
}
