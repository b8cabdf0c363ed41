/*
 * Empty interface with no members to implement.
 */
package com.syvetor.basis.componentprovider.push;

public interface IPushService {
}
