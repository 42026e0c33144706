package com.dorronix.manmachine.sdk.base;

/**
 * Model 的公共父类。
 */
public abstract class BaseModel implements IBaseModel {
}
