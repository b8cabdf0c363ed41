/*
 * Lists four reporting interaction modes; the enum carries no values or behaviour.
 */
package com.syvetor.basis.crashreport;

public enum ReportingInteractionMode {
    SILENT,
    NOTIFICATION,
    TOAST,
    DIALOG
}
