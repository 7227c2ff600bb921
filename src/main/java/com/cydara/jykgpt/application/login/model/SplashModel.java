/*
 * Model for the splash screen with no members beyond BaseModel.
 */
package com.cydara.jykgpt.application.login.model;

import com.cydara.jykgpt.base.mvp.BaseModel;

public class SplashModel extends BaseModel {

}
