/*
 * Empty base type that bounds the model parameter of BasePresenter.
 */
package com.cydara.jykgpt.base.mvp;

public class BaseModel {
}
