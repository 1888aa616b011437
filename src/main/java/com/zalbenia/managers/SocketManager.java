/*
 * Keeps one TCP connection to the game server and turns its length-prefixed frames into callbacks.
 * init starts a connect thread, which on success starts a receive thread and sends two startup
 * messages. The receive thread decodes each frame by command into a registered message class and
 * queues the message with its callback under a mutex. recv drains that queue on the caller's
 * thread, first dispatching a one-off SOCKET_CONNECTED event. Failed connects and dropped
 * connections retry up to five times in a row.
 */
package com.zalbenia.managers;

import android.annotation.SuppressLint;
import android.util.Log;

import com.t3.t3opengl.Mutex;
import com.zalbenia.events.Event;
import com.zalbenia.events.EventDispatcher;
import com.zalbenia.model.CallbackVo;
import com.zalbenia.model.net.EmptyMessage;
import com.zalbenia.model.net.IMessage;
import com.zalbenia.model.net.SDKConfigMessage;
import com.zalbenia.model.net.ShowUIMessage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class SocketManager {

	/**
	 * Counts consecutive reconnect attempts; reset to 0 after a successful connect, and at 5 no
	 * further retry starts.
	 */
	private static int retryTimes = 0;

	private static Socket socket = new Socket();
	private static DataOutputStream oStream;
	private static DataInputStream iStream;
	@SuppressLint("UseSparseArrays")
	private static HashMap<Integer, MessageVo> messageMap = new HashMap<Integer, MessageVo>();

	private static LinkedList<IMessage> unhandledMessage = new LinkedList<IMessage>();
	private static LinkedList<CallbackVo> unhandledCallback = new LinkedList<CallbackVo>();
	private static Mutex mtx = new Mutex();
	private static Event connectedEvent = null;

	/**
	 * Stops init from starting a second connect thread while one runs; cleared on both success and
	 * failure.
	 */
	private static boolean isConnecting = false;

	/**
	 * 是否已连接socket
	 */
	public static boolean isConnected() {
		// isConnected stays true after a socket is closed, so isClosed must also be checked for a
		// dropped connection to end the receive loop.
		return socket.isConnected() && !socket.isClosed();
	}

	public static void init() {
		if (isConnecting)
			return;

		isConnecting = true;
		Thread thread = new Thread(connectProc);

		thread.start();
	}

	/**
	 * One entry per command: registering a command again replaces its class and callback; a null
	 * class or callback is ignored.
	 */
	public static void registerMessage(int command,
			Class<? extends IMessage> cls, CallbackVo callback) {
		if (cls == null || callback == null)
			return;

		MessageVo msgVo = new MessageVo();
		msgVo.command = command;
		msgVo.msgCls = cls;
		msgVo.callback = callback;

		messageMap.put(command, msgVo);
	}

	public static void unregisterMessage(int command) {
		messageMap.remove(command);
	}

	/**
	 * Header of the frame being read, kept across loop passes until its whole body has arrived.
	 */
	private static EmptyMessage msgHead;
	private static Runnable recvProc = new Runnable() {
		public void run() {
			while (isConnected()) {
				try {
					// The header read waits for the next frame, and fails when the server drops
					// the connection.
					if (msgHead == null) {
						msgHead = new EmptyMessage();
						msgHead.read(iStream);
					}

					// Body length is packSize minus header size; packSize 20 with a header of 4
					// waits for 16 bytes.
					if (iStream.available() >= msgHead.packSize
							- msgHead.getSize()) {
						MessageVo msgVo = messageMap
								.get(msgHead.command);
						if (msgVo != null) {
							IMessage msg = msgVo.msgCls.newInstance();
							msg.read(iStream);

							mtx.lock();
							unhandledMessage.add(msg);
							unhandledCallback.add(msgVo.callback);
							mtx.unlock();
						} else {
							// 没有注册message，跳过
							iStream.skip(msgHead.packSize - msgHead.getSize());
						}

						msgHead = null;
					}
				} catch (IOException e) {
					// A dropped or broken connection is closed, which ends the loop; the next
					// connection starts on a header.
					msgHead = null;
					try {
						socket.close();
					} catch (IOException e1) {
					}
				} catch (InstantiationException e) {
					// With the command removed, the kept header makes the next pass skip this
					// frame's body as unregistered.
					messageMap.remove(msgHead.command);
				} catch (IllegalAccessException e) {
					messageMap.remove(msgHead.command);
				}

				sleep();
			}

			//断线重连机制
			if (retryTimes < 5) {
				Log.w("netlog", "retry connect socket");
				retryTimes++;
				init();
			}
		}

		private void sleep() {
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {

			}
		}
	};

	private static Runnable connectProc = new Runnable() {
		public void run() {
			try {
				// 连接失败后socket已关闭，需要重新创建
				if (socket.isClosed())
					socket = new Socket();
				// Gives up after 10000 ms.
				// The system properties star2015.host and star2015.port override the address.
				socket.connect(new InetSocketAddress(System.getProperty("star2015.host", "203.0.113.10"), Integer.getInteger("star2015.port", 10001)),
						10000);
				oStream = new DataOutputStream(socket.getOutputStream());
				iStream = new DataInputStream(socket.getInputStream());
			} catch (IOException e) {
				isConnecting = false;
				Log.e("netlog", "failed to connect to server");

				//断线重连机制
				if (retryTimes < 5) {
					Log.w("netlog", "retry connect socket");
					retryTimes++;
					init();
				}
				else{
					// Only the connect path falls back to this once retries run out; a dropped
					// connection that exhausts retries does not.
					PayManager.initSDK();
				}

				return;
			}

			Log.w("netlog", "socket connect success");
			
			//连接成功之后清空重连标记
			retryTimes = 0;

			Thread recvThread = new Thread(recvProc);
			recvThread.start();

			isConnecting = false;
			connectedEvent = new Event("SOCKET_CONNECTED");

			ShowUIMessage msg = new ShowUIMessage();
			msg.version = 2;
			msg.platform = 6;

			send(10002, msg);

			SDKConfigMessage sdk_msg = new SDKConfigMessage();
			sdk_msg.version = 2;
			sdk_msg.platform = 1;
			
			send(10003, sdk_msg);
		}
	};

	public static EventDispatcher dispatcher = new EventDispatcher();

	public static void recv() {
		mtx.lock();
		if (connectedEvent != null) {
			dispatcher.dispatchEvent(connectedEvent);
			connectedEvent = null;
		}

		// Messages and callbacks are appended in pairs under one lock, so walking both lists
		// together matches each message with its own callback. The lock stays held while callbacks
		// run, so the receive thread waits to queue.
		if (unhandledMessage.size() > 0) {
			Iterator<CallbackVo> iter = unhandledCallback.iterator();
			for (IMessage msg : unhandledMessage) {
				CallbackVo callback = iter.next();
				callback.execute(msg);
			}

			unhandledMessage.clear();
			unhandledCallback.clear();
		}
		mtx.unlock();
	}

	/**
	 * synchronized so a header and body from different threads never interleave on the stream. If
	 * getSize gives 4 for the header and 12 for the body, packSize is 16. Returns false when not
	 * connected or the flush fails.
	 */
	public static synchronized boolean send(int command, IMessage msg) {
		if (!isConnected())
			return false;

		Log.w("netlog", "send command:" + command);

		EmptyMessage head = new EmptyMessage();
		head.command = command;

		if (msg != null) {
			head.packSize = head.getSize() + msg.getSize();
			head.write(oStream);
			msg.write(oStream);
		} else {
			head.packSize = head.getSize();
			head.write(oStream);
		}

		try {
			oStream.flush();
		} catch (IOException e) {
			return false;
		}

		return true;
	}
}
