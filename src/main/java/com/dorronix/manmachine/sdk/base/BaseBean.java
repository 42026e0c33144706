package com.dorronix.manmachine.sdk.base;

/**
 * 服务器返回的统一外壳，由 Gson 填充。code 为 "200" 表示成功，否则 message 说明原因。
 */
public class BaseBean<T> {
    public String code;
    public String message;
    public T data;
}
