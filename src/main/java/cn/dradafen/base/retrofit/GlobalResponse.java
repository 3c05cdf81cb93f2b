package cn.dradafen.base.retrofit;

/**
 * The server's envelope: code 0 is success, any other code comes with message. A page of a list
 * also brings the list's totalcount.
 */
public class GlobalResponse<T> {
    public int code;
    public String message;
    public T data;
    public int totalcount;
}
