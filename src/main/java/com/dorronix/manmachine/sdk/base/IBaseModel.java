package com.dorronix.manmachine.sdk.base;

/**
 * Model 层的标记接口，各 Contract.Model 继承它。
 */
public interface IBaseModel {
}
