/*
 * Declares an empty class with no fields or methods at all.
 */
package cn.dradafen.base.modle;

public class SetPicurl {
}
