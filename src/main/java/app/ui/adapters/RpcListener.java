/*
 * Extends MessageListener with an onClose callback and an onMessage callback that receives one
 * Message.
 */
package app.ui.adapters;

import app.ui.conversation2.MessageListener;

import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public interface RpcListener extends MessageListener {

    void onClose();

    public void onMessage(Message message);
}
