package com.zalbenia.managers;

import com.zalbenia.model.CallbackVo;
import com.zalbenia.model.net.IMessage;

/**
 * A registered reply: its command, the class that decodes it and the callback that gets it.
 */
public class MessageVo {
	public int command;
	public Class<? extends IMessage> msgCls;
	public CallbackVo callback;
}
