/*
 * Empty class with no fields or behaviour.
 */
package com.talratra.guang.content.base.scene.integral.jxw;

public class JuXiangWanLabel {
}
