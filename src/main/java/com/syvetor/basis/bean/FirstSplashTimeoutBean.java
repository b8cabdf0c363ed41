/*
 * Boxed Integer fields, so an absent value stays null, distinct from zero.
 */
package com.syvetor.basis.bean;

public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
