/*
 * An abstract class that declares no members, so subclasses inherit nothing from it.
 */
package com.prirador.v2.android.sdk.network.cellular;

public abstract class CellularNetworkBase {
}
