/*
 * Callbacks the share popup uses to hand the chosen share target back to its host.
 */
package com.garnera.ddt.ui.goldspot.ui;

interface ShareCallback {
    void shareWechat();

    void shareWechatMoments();

    void shareQq();
}
