/*
 * Stand-in for the game's own server, which is not part of this project: a plain loopback TCP
 * server that lets SocketManager run locally and in tests. It speaks the project's frames through
 * EmptyMessage, the com.zalbenia.model.net classes and DataTool, and keeps its state in memory:
 * - 10002 (offers) -> 20002 with every offer switch on;
 * - 10003 (SDK setup) is read and not answered;
 * - 10004 (endless mode) -> 20004 with the player's entries left (2 to begin with); a request to
 *   enter uses up one entry and is granted while one is left;
 * - 10001 (activation code) -> 20001 with result 2 (invalid code), always: a stand-in validates
 *   no code and grants nothing;
 * - 11001 (rank login) -> 21001 with the player's kept id, name, points and ranks; id 0 gets a
 *   new id;
 * - 11004 / 11005 / 11006 keep the player's name / level / combat power;
 * - 11002 (rank list) -> 21002 (type 1, combat power) or 21003 (type 2, level): the named
 *   players kept, best first, at most 10.
 * It listens on 127.0.0.1 only, on the port of the property star2015.port (default 10001, 0 for
 * any free port), and points SocketManager at itself through the properties star2015.host and
 * star2015.port.
 */
package com.zalbenia.server;

import com.zalbenia.model.net.ActivationMessage;
import com.zalbenia.model.net.CopyLoopEnterMessage;
import com.zalbenia.model.net.EmptyMessage;
import com.zalbenia.model.net.RankListMessage;
import com.zalbenia.model.net.RankLoginMessage;
import com.zalbenia.model.net.RankUpdateMessage;
import com.zalbenia.model.net.RankVO;
import com.zalbenia.model.net.SDKConfigMessage;
import com.zalbenia.model.net.ShowUIMessage;
import com.zalbenia.utils.DataTool;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

	public static final String HOST = "127.0.0.1";

	/**
	 * Free endless-mode entries a new player starts with.
	 */
	public static final int COPY_TIMES = 2;

	/**
	 * Rows in a rank list reply.
	 */
	public static final int RANK_SIZE = 10;

	private static class Player {
		int id;
		String name = "";
		int war;
		int tollGate;
		int copyTimes = COPY_TIMES;
	}

	private static ServerSocket server;
	private static final List<Socket> clients = new ArrayList<Socket>();
	private static final Map<Integer, Player> players = new LinkedHashMap<Integer, Player>();
	private static int nextId = 1;

	/**
	 * Starts listening once (later calls do nothing) and returns the port. Also sets
	 * star2015.host to 127.0.0.1 unless it is already set, and star2015.port to the port.
	 */
	public static synchronized int start() throws IOException {
		if (server == null) {
			ServerSocket s = new ServerSocket();
			s.setReuseAddress(true);
			s.bind(new InetSocketAddress(InetAddress.getByName(HOST), Integer.getInteger("star2015.port", 10001)));
			server = s;
			if (System.getProperty("star2015.host") == null)
				System.setProperty("star2015.host", HOST);
			System.setProperty("star2015.port", String.valueOf(s.getLocalPort()));
			Thread t = new Thread(new Runnable() {
				public void run() {
					accept(s);
				}
			}, "StandInServer");
			t.setDaemon(true);
			t.start();
		}
		return server.getLocalPort();
	}

	/**
	 * Forgets every player; open connections stay.
	 */
	public static synchronized void reset() {
		players.clear();
		nextId = 1;
	}

	/**
	 * Stops listening, closes every connection and forgets every player.
	 */
	public static synchronized void stop() {
		if (server != null) {
			try {
				server.close();
			} catch (IOException e) {
			}
			server = null;
		}
		for (Socket c : clients) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
		clients.clear();
		reset();
	}

	public static void main(String[] args) throws Exception {
		System.out.println("stand-in server on " + HOST + ":" + start());
		Thread.sleep(Long.MAX_VALUE);
	}

	private static void accept(ServerSocket s) {
		while (!s.isClosed()) {
			final Socket c;
			try {
				c = s.accept();
			} catch (IOException e) {
				return;
			}
			synchronized (StandInServer.class) {
				clients.add(c);
			}
			Thread t = new Thread(new Runnable() {
				public void run() {
					serve(c);
				}
			}, "StandInServer-client");
			t.setDaemon(true);
			t.start();
		}
	}

	private static void serve(Socket c) {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
			DataOutputStream out = new DataOutputStream(c.getOutputStream());
			while (true) {
				EmptyMessage head = new EmptyMessage();
				head.read(in);
				byte[] body = new byte[head.packSize - head.getSize()];
				in.readFully(body);
				handle(head.command, new DataInputStream(new ByteArrayInputStream(body)), out);
			}
		} catch (IOException e) {
			// closed by the client or by stop()
		} finally {
			try {
				c.close();
			} catch (IOException e) {
			}
			synchronized (StandInServer.class) {
				clients.remove(c);
			}
		}
	}

	/**
	 * Decodes a request (the fields the client's write() encodes) and answers it.
	 */
	private static synchronized void handle(int command, DataInputStream in, DataOutputStream out)
			throws IOException {
		switch (command) {
		case 10001: {
			ActivationMessage req = new ActivationMessage();
			req.code = DataTool.readUTFString(in);
			ActivationMessage res = new ActivationMessage();
			res.result = 2;
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			DataOutputStream b = new DataOutputStream(buf);
			writeInt(b, res.result);
			writeInt(b, res.coin);
			writeInt(b, res.bomb);
			writeInt(b, res.shield);
			writeInt(b, res.plane2);
			writeInt(b, res.plane3);
			writeInt(b, res.plane4);
			reply(out, 20001, buf);
			break;
		}
		case 10002: {
			ShowUIMessage req = new ShowUIMessage();
			req.version = readInt(in);
			req.platform = readInt(in);
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			DataOutputStream b = new DataOutputStream(buf);
			for (int i = 0; i < req.stateUI.length; i++)
				b.writeBoolean(true);
			reply(out, 20002, buf);
			break;
		}
		case 10003: {
			SDKConfigMessage req = new SDKConfigMessage();
			req.version = readInt(in);
			req.platform = readInt(in);
			break;
		}
		case 10004: {
			CopyLoopEnterMessage req = new CopyLoopEnterMessage();
			req.id = readInt(in);
			req.isEnterWar = readInt(in);
			Player p = player(req.id);
			CopyLoopEnterMessage res = new CopyLoopEnterMessage();
			if (req.isEnterWar != 0 && p.copyTimes > 0) {
				p.copyTimes--;
				res.isEnterWar = 1;
			}
			res.copyTimes = p.copyTimes;
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			DataOutputStream b = new DataOutputStream(buf);
			writeInt(b, res.isEnterWar);
			writeInt(b, res.copyTimes);
			reply(out, 20004, buf);
			break;
		}
		case 11001: {
			RankLoginMessage req = new RankLoginMessage();
			req.id = readInt(in);
			if (req.id == 0)
				req.id = nextId;
			Player p = player(req.id);
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			DataOutputStream b = new DataOutputStream(buf);
			writeInt(b, p.id);
			DataTool.writeUTFString(p.name, b);
			writeInt(b, p.war);
			writeInt(b, rankOf(p, 1));
			writeInt(b, p.tollGate);
			writeInt(b, rankOf(p, 2));
			reply(out, 21001, buf);
			break;
		}
		case 11002: {
			RankListMessage req = new RankListMessage();
			req.type = readInt(in);
			RankVO[] list = rankList(req.type);
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			DataOutputStream b = new DataOutputStream(buf);
			writeInt(b, Math.min(list.length, RANK_SIZE));
			for (int i = 0; i < list.length && i < RANK_SIZE; i++) {
				writeInt(b, list[i].id);
				DataTool.writeUTFString(list[i].name, b);
				writeInt(b, list[i].point);
			}
			reply(out, req.type == 2 ? 21003 : 21002, buf);
			break;
		}
		case 11004:
		case 11005:
		case 11006: {
			RankUpdateMessage req = new RankUpdateMessage();
			req.id = readInt(in);
			req.name = DataTool.readUTFString(in);
			req.point = readInt(in);
			Player p = player(req.id);
			if (command == 11004)
				p.name = req.name;
			else if (command == 11005)
				p.tollGate = req.point;
			else
				p.war = req.point;
			break;
		}
		default:
			break;
		}
	}

	/**
	 * The kept player with this id, made if new.
	 */
	private static Player player(int id) {
		Player p = players.get(id);
		if (p == null) {
			p = new Player();
			p.id = id;
			players.put(id, p);
			nextId = Math.max(nextId, id + 1);
		}
		return p;
	}

	/**
	 * Named players, best first: type 1 by combat power, type 2 by level.
	 */
	private static RankVO[] rankList(final int type) {
		List<RankVO> list = new ArrayList<RankVO>();
		for (Player p : players.values()) {
			if (p.name == null || p.name.length() == 0)
				continue;
			RankVO vo = new RankVO();
			vo.id = p.id;
			vo.name = p.name;
			vo.point = type == 2 ? p.tollGate : p.war;
			list.add(vo);
		}
		RankVO[] arr = list.toArray(new RankVO[list.size()]);
		Arrays.sort(arr, new Comparator<RankVO>() {
			public int compare(RankVO a, RankVO b) {
				return b.point - a.point;
			}
		});
		return arr;
	}

	/**
	 * 1-based place in the rank list reply of this type, 0 when not in it.
	 */
	private static int rankOf(Player p, int type) {
		RankVO[] list = rankList(type);
		for (int i = 0; i < list.length && i < RANK_SIZE; i++) {
			if (list[i].id == p.id)
				return i + 1;
		}
		return 0;
	}

	private static int readInt(DataInputStream in) throws IOException {
		return DataTool.endianSwitch32(in.readInt());
	}

	private static void writeInt(DataOutputStream out, int v) throws IOException {
		out.writeInt(DataTool.endianSwitch32(v));
	}

	/**
	 * Sends one frame: the EmptyMessage header, then the body.
	 */
	private static void reply(DataOutputStream out, int command, ByteArrayOutputStream body)
			throws IOException {
		EmptyMessage head = new EmptyMessage();
		head.command = command;
		head.packSize = head.getSize() + body.size();
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		DataOutputStream f = new DataOutputStream(frame);
		head.write(f);
		body.writeTo(f);
		out.write(frame.toByteArray());
		out.flush();
	}
}
