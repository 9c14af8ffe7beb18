/*
 * Supplies the factory that builds a new ClickMovementMethod on each invoke call; its single
 * INSTANCE is given to the lazy holder of the shared ClickMovementMethod.
 */
package top.prinetec.base.view;

import r7.a_2;

import s7.k_2;

public final class ClickMovementMethod$Companion$instance$2 extends k_2<ClickMovementMethod> implements a_2<ClickMovementMethod> {
    public static final ClickMovementMethod$Companion$instance$2 INSTANCE = new ClickMovementMethod$Companion$instance$2();

    public ClickMovementMethod$Companion$instance$2() {
        super(0);
    }

    @Override // r7.a_2
    public final ClickMovementMethod invoke() {
        return new ClickMovementMethod();
    }
}
