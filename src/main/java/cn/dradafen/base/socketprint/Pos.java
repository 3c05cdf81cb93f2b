/*
 * Sends printer commands over one TCP socket and reports each job's outcome to a caller's Handler.
 * Open stores the address and connects on a pool thread, and the result comes back through an
 * internal Handler that retries failed connects. Each print method checks IFOpen and then, on a
 * pool thread, wraps the socket streams with initdate and writes the decoded or raw bytes. It then
 * sends a status query with search and calls a read method that keeps reading until it sees a
 * status pattern for that command type. Recognized success posts message 1 and failure posts
 * message 60; both close the streams and socket first, so Open must succeed again before the next
 * job.
 */
package cn.dradafen.base.socketprint;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.base.BaseActivity;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolGson;
import cn.dradafen.base.utils.ToolLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

/**
 * The socket and its three stream fields are replaced by Open1 and initdate and then used by
 * whichever pool thread runs the current job, so one connection serves one job at a time.
 */
public class Pos {
	private static String encoding;
	private Socket socket = null;
	private OutputStream socketOut = null;
	private OutputStreamWriter writer = null;
	private InputStream inputStream = null;
	// Socket读取超时，单位是ms
	private int Net_ReceiveTimeout = 30 * 1000;
	private String ipaddress;
	public boolean IFOpen = false;
	/**
	 * Counts handler-driven connect retries. Open resets it to 0, and a retry happens while it is
	 * at most 5, so one Open call makes up to 7 connect attempts (1 plus 6 retries).
	 */
	private int number = 0;
	int netport;
	/**
	 * 
	 * 私有构造方法
	 * 
	 */
	private Pos() {
	}

	/**
	 * 
	 * 得到该类的单例对象
	 * 
	 * @return
	 */
	public static Pos newInstance() {

		// The holder class loads on the first call, so the instance is built then, on the calling
		// thread, and that thread's Looper is the one the handler field binds to.
		return SingletonHolder.INSTANCE;
	}

	/**
	 * 
	 * 内部类
	 * 
	 */
	private static class SingletonHolder {
		private static final Pos INSTANCE = new Pos();
	}

	/**
	 * 
	 * 用于创建打印IO对象 ，也可以用于读取打印机端返回的信息
	 * 
	 * @param ipaddress
	 * @param netport
	 * @param encoding
	 * @throws IOException
	 */
	public Pos(String ipaddress, int netport, String encoding) throws IOException {
		// Connects at once and blocks until the connect ends. It does not fill ipaddress or
		// netport and leaves IFOpen false, so the print methods refuse to send until Open succeeds
		// on this instance.
		try {
			InetSocketAddress isa = new InetSocketAddress(ipaddress, netport);

			socket = new Socket();
			socket.connect(isa);
			socket.setSoTimeout(this.Net_ReceiveTimeout);
		} catch (Exception e) {
			e.printStackTrace();
			// Only these exact messages are matched: an unreachable host is left unconnected, a
			// timeout gets one more attempt, and any other failure is only printed.
			if ((e.getMessage()) != null && e.getMessage().equals("EHOSTUNREACH")) {
				// Host is unreachable: no retry
			} else if ((e.getMessage()) != null && e.getMessage().equals("ETIMEDOUT")) {// 超时
				try {
					// The failed socket is closed before being replaced; if the second attempt
					// also fails, the error is only printed and socket holds the new, unconnected
					// instance.
					socket.close();
					InetSocketAddress isa = new InetSocketAddress(ipaddress, netport);
					socket = new Socket();
					socket.connect(isa);
					socket.setSoTimeout(this.Net_ReceiveTimeout);
				} catch (Exception e1) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Receives connect results from Open1's pool thread as what 2 with the Boolean outcome in obj,
	 * and handles them on the Looper of the thread that built this instance.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 2) {
				IFOpen = (boolean) msg.obj;
				// Example: the first failure moves number from 0 to 1 and calls Open1 again; when
				// the seventh attempt fails number is already 6, so retries stop and IFOpen stays
				// false.
				if (!IFOpen && number <= 5) {
					number += 1;
					Log.e("------handler", number + "=====");
					Open1();
				}
			}
			return true;
		}
	});

	public boolean Open(String netip, int netPort) {
		number = 0;
		// The netPort argument is overridden by a port read through ToolFile under the stored user
		// name plus "netport", defaulting to "9100"; an empty stored value is also mapped to 9100.
		String activityname = ToolFile.getString(ToolFile.getString("sp_user_name") + "netport", "9100");
		if (activityname.equals("")) {
			activityname = "9100";
		}
		// A non-numeric stored value makes parseInt throw NumberFormatException out of Open before
		// any connect is scheduled.
		netPort = Integer.parseInt(activityname);
		ipaddress = netip;
		netport = netPort;
		// The true result only means an attempt was requested; the real outcome arrives later
		// through handler and IFOpen.
		return Open1();
	}

	private boolean Open1() {
		// With a null pool nothing is scheduled and IFOpen keeps its old value, yet true is still
		// returned.
		if (MyApplication.getInstance().cachedThreadPool != null)
			MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
				public void run() {
					// Cleared first, so print calls made while the connect is running see the
					// printer as not open.
					IFOpen = false;
					// Both branches run the same steps: connect a fresh Socket to
					// ipaddress:netport, apply the read timeout, and post the outcome as message
					// 2.
					if (socket != null && !socket.isClosed()) {
						try {
							Log.e("2-------ipaddress", ipaddress + "=====" + netport);
							// This Socket constructor blocks until connected, so a refused or
							// unreachable printer surfaces as an exception that lands in the catch
							// below.
							socket = new Socket(ipaddress, netport);
							Log.e("2-------socket", socket.toString());
							socket.setSoTimeout(Net_ReceiveTimeout);
							IFOpen = true;
							Message msg = new Message();
							msg.obj = IFOpen;
							msg.what = 2;
							handler.sendMessage(msg);
						} catch (Exception e) {
							e.printStackTrace();
							Log.e("-------------3", "");
							IFOpen = false;
							Message msg = new Message();
							msg.obj = IFOpen;
							msg.what = 2;
							handler.sendMessage(msg);
						}
					} else {
						try {
							Log.e("2-------ipaddress", ipaddress + "=====" + netport);
							socket = new Socket(ipaddress, netport);
							Log.e("2-------socket", socket.toString());
							socket.setSoTimeout(Net_ReceiveTimeout);
							IFOpen = true;
							Message msg = new Message();
							msg.obj = IFOpen;
							msg.what = 2;
							handler.sendMessage(msg);
						} catch (Exception e) {
							e.printStackTrace();
							Log.e("-------------1", "");
							IFOpen = false;
							Message msg = new Message();
							msg.obj = IFOpen;
							msg.what = 2;
							handler.sendMessage(msg);
						}
					}
				}
			});
		return true;
	}

	/**
	 * Wraps the current socket's streams and must run after a successful connect and before any
	 * write. The charset applies only to writer, while the print methods write bytes straight to
	 * socketOut. On failure, such as a null socket, the error is only printed and the fields keep
	 * their earlier values.
	 */
	public void initdate(String _encoding) {

		try {
			socketOut = new DataOutputStream(socket.getOutputStream());
			writer = new OutputStreamWriter(socketOut, _encoding);
			inputStream = new DataInputStream(socket.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes in order: input, writer, output, socket, then resets page and alllength. The fields
	 * keep the closed objects, so printing again needs a new connection through Open. A failing
	 * close throws and skips the later closes and the resets.
	 */
	public void closeIOAndSocket() throws Exception {
		Log.e("-------", page + "=====" + (page + 1) * count + "+======" + alllength);
		if (inputStream != null)
			inputStream.close();
		if (writer != null)
			writer.close();
		if (socketOut != null)
			socketOut.close();

		if (socket != null) {
			socket.close();
		}
		Log.e("---------", "打印机已断开");
		alllength = 0;
		page = 0;

		Log.e("---------222", "打印机已断开");
	}

	int page = 0;
	int alllength = 0;
	
	/**
	 * Stores job progress values that closeIOAndSocket logs; page and alllength go back to 0 on
	 * every close.
	 */
	public void setPage(int page, int count, int alllength, boolean islable) {
		this.page = page;
		this.count = count;
		this.islable = islable;
		this.alllength = alllength;

	}

	int count = 0;
	boolean islable = false;

	/**
	 * 
	 * 将BASE64指令集解码后发送给打印机，并通过打印机端返回内容提供交互依据
	 * 
	 * @param data---转换好的BASE64数据
	 * @param baseActivity---BaseActivity页面
	 * @param mMyHandler---Handler对象
	 */
	public void showPrintArray(final int printercmd, final ArrayList<String> data, BaseActivity baseActivity, final Handler mMyHandler) {
		Log.e("-------showPrintArray", data.size() + "======");
		baseActivity.initProgressDialog("连接成功,打印中");
		// When not connected, nothing is sent: the streams and socket are closed and message 60 is
		// posted, all on the calling thread.
		if (!IFOpen) {
			try {
				alllength = 0;
				page = 0;
				closeIOAndSocket();
			} catch (Exception e1) {
				ToolLog.getInstance().exceptionLog(e1.toString(), "");
			} finally {
				error(mMyHandler, "");
			}
		} else {
			// With a null pool the job is dropped and mMyHandler receives no message.
			if (MyApplication.getInstance().cachedThreadPool != null)
				MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
					public void run() {
						if (data != null) {
							try {
								initdate("GBK");
								if(socketOut!=null) {
									int len = data.size();
									for (int k = 0; k < len; k++) {
										// Entries are decoded, written and flushed one by one in
										// list order. A malformed Base64 entry throws
										// IllegalArgumentException and ends the job through the
										// catch, with earlier entries already sent.
										byte[] datas2 = Base64.decode(data.get(k).getBytes(), Base64.DEFAULT);
										socketOut.write(datas2, 0, datas2.length);
										Log.e("-------", k + "");
										socketOut.flush();
									}
									// The query and the reply loop run on this same pool thread,
									// which blocks in read until the printer answers or the 30 s
									// timeout expires.
									search(printercmd);
									read(mMyHandler, printercmd);
								}
							} catch (Exception e) {
								e.printStackTrace();
								try {
									alllength = 0;
									page = 0;
									closeIOAndSocket();
								} catch (Exception e1) {
									ToolLog.getInstance().exceptionLog(e1.toString(), "");
								} finally {
									error(mMyHandler, "");
								}
							}
						}
					}
				});
		}
	}

	/**
	 * Decides the job's result from printer replies by command type. A success pattern closes and
	 * posts 1, a failure pattern closes and posts 60, and anything else sends another query and
	 * reads again recursively. Command 6 expects no reply and succeeds at once. Types without a
	 * case return without closing or messaging.
	 */
	private void read(final Handler handler, final int printercmd) {
		try {
			if (printercmd == 6) {
				closeIOAndSocket();
				if (handler != null) {
					handler.sendEmptyMessage(1);
				}
				return;
			}
			// Each read takes up to 10 bytes; ok is the number of bytes read, or -1 at end of
			// stream.
			byte[] revByte = new byte[10];
			Log.e("", inputStream.toString());
			int ok = inputStream.read(revByte);
			Log.e("", ok + "=========" + ToolGson.getInstance().toJson(revByte) + "=====" + printercmd);
			boolean istrue = false;
			switch (printercmd) {
			case 2: {
				// Example: a reply of exactly one byte with value 32 or 0 finishes the job; two
				// bytes, or any other value, leads to another query.
				if (ok == 1 && (revByte[0] == 32 || revByte[0] == 0)) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				}
				break;
			}
			case 3: {
				if (ok == 1 && (revByte[0] == 32 || revByte[0] == 0)) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				}
				break;
			}
			case 4:
				// Command 4 looks only at the third byte: 32, 0 or 40 means success, 48 means
				// failure, and any other value repeats the query.
				if (revByte[2] == 32 || revByte[2] == 0 || revByte[2] == 40) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				} else if (revByte[2] == 48) {
					istrue = true;
					
					closeIOAndSocket();
					error(handler, "");
				}
				break;
			case 5: {
				if (ok == 1 && (revByte[0] == 22 || revByte[0] == 18)) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				}
				break;
			}
			case 7: {
				// Command 7 succeeds when the first three bytes are 2, 0, 0 and fails when the
				// second or third byte is 1.
				if (revByte[0] == 2 && revByte[1] == 0 && revByte[2] == 0) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				} else if (revByte[1] == 1 || revByte[2] == 1) {
					istrue = true;
					
					closeIOAndSocket();
					error(handler, "");
				}
				break;
			}
			default:
				// 其他指令类型不等待打印机状态
				istrue = true;
				break;
			}
			// 未收到结束状态时重新查询并继续读取；打印机已断开（读到流末尾）时按读取失败处理
			if (!istrue) {
				// Without this throw, each new read would return -1 straight away and the
				// recursion would never end.
				if (ok == -1) throw new EOFException();
				search(printercmd);
				// Each retry adds a stack frame, so a long run of non-final replies makes the call
				// stack deeper.
				read(handler, printercmd);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a SocketTimeoutException after 30 s without a reply, is
			// reported after a delay read through ToolFile under the user name plus "timenet",
			// defaulting to 2000 ms. The close and message 60 then run on the caller's handler
			// thread.
			long timenet = ToolFile.getLong(ToolFile.getString("sp_user_name") + "timenet", 2000L);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						
						closeIOAndSocket();
					} catch (Exception e) {
						ToolLog.getInstance().exceptionLog(e.toString(), "");
					} finally {
						error(handler, "");
					}

				}
			}, timenet);
		}
	}

	/**
	 * 
	 * 将BASE64指令解码后发送给打印机，并通过打印机端返回内容提供交互依据
	 * 
	 * @param data---转换好的BASE64数据
	 * @param baseActivity---BaseActivity页面
	 * @param mMyHandler---Handler对象
	 */
	public void showPrint2(final int printercmd, final String data, BaseActivity baseActivity, final Handler mMyHandler) {
		// Same flow as showPrintArray, but for one Base64 string that is written and flushed as a
		// single block.
		baseActivity.initProgressDialog("连接成功,打印中");
		if (!IFOpen) {
			try {
				alllength = 0;
				page = 0;
				closeIOAndSocket();
			} catch (Exception e1) {
				ToolLog.getInstance().exceptionLog(e1.toString(), "");
			} finally {
				error(mMyHandler, "");
			}
		} else {
			if (MyApplication.getInstance().cachedThreadPool != null)
				MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
					public void run() {
						if (data != null) {
							try {
								initdate("GBK");
								if(socketOut!=null) {
									byte[] datas2 = Base64.decode(data.getBytes(), Base64.DEFAULT);
									socketOut.write(datas2, 0, datas2.length);
									socketOut.flush();
									search(printercmd);
									read(mMyHandler, printercmd);
								}
							} catch (Exception e) {
								e.printStackTrace();
								try {
									alllength = 0;
									page = 0;
									closeIOAndSocket();
								} catch (Exception e1) {
									ToolLog.getInstance().exceptionLog(e1.toString(), "");
								} finally {
									error(mMyHandler, "");
								}

							}
						}
					}
				});
		}
	}

	/**
	 * Like showPrint2, but it shows no progress dialog and does not check socketOut for null.
	 * Replies go through the three-argument read, which reports failures at once instead of after
	 * the stored delay.
	 */
	public void WriteNVImage(final int printercmd, final String data, BaseActivity baseActivity, final Handler mMyHandler) {
		if (!IFOpen) {
			try {
				alllength = 0;
				page = 0;
				closeIOAndSocket();
			} catch (Exception e1) {
				ToolLog.getInstance().exceptionLog(e1.toString(), "");
			} finally {
				error(mMyHandler, "");
			}
		} else {
			if (MyApplication.getInstance().cachedThreadPool != null)
				MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
					public void run() {
						if (data != null) {
							try {
								initdate("GBK");
								byte[] datas2 = Base64.decode(data.getBytes(), Base64.DEFAULT);
								socketOut.write(datas2, 0, datas2.length);
								socketOut.flush();
								search(printercmd);
								read(mMyHandler, 1, printercmd);
							} catch (Exception e) {
								e.printStackTrace();
								try {
									alllength = 0;
									page = 0;
									closeIOAndSocket();
								} catch (Exception e1) {
									ToolLog.getInstance().exceptionLog(e1.toString(), "");
								} finally {
									error(mMyHandler, "");
								}

							}
						}
					}
				});
		}
	}

	/**
	 * Same reply loop as read(Handler, int), with three differences: command 2 accepts only a
	 * single 0 byte, command 6 has no shortcut and falls to the default, and the catch closes and
	 * posts 60 at once on the current thread.
	 */
	private void read(final Handler handler, final int type, final int printercmd) {
		boolean istrue = false;
		try {
			byte[] revByte = new byte[10];
			int ok = inputStream.read(revByte);
			switch (printercmd) {
			case 2: {
				// Unlike read(Handler, int), a single byte of 32 is not accepted here, so that
				// reply triggers another query.
				if (ok == 1 && revByte[0] == 0) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				}
				break;
			}
			case 3: {
				if (ok == 1 && (revByte[0] == 32 || revByte[0] == 0)) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				}
				break;
			}
			case 4:
				if (revByte[2] == 32 || revByte[2] == 0 || revByte[2] == 40) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				} else if (revByte[2] == 48) {
					istrue = true;
					
					closeIOAndSocket();
					error(handler, "");
				}
				break;
			case 5: {
				if (ok == 1 && (revByte[0] == 22 || revByte[0] == 18)) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				}
				break;
			}
			case 7: {
				if (revByte[0] == 2 && revByte[1] == 0 && revByte[2] == 0) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				} else if (revByte[1] == 1 || revByte[2] == 1) {
					istrue = true;
					
					closeIOAndSocket();
					error(handler, "");
				}
				break;
			}
			default:
				// 其他指令类型不等待打印机状态
				istrue = true;
				break;
			}
			if (!istrue) {
				if (ok == -1) throw new EOFException();
				search(printercmd);
				read(handler, type, printercmd);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				
				alllength = 0;
				page = 0;
				closeIOAndSocket();
			} catch (Exception e1) {
				e1.printStackTrace();
				ToolLog.getInstance().exceptionLog(e1.toString(), "");
			} finally {
				error(handler, "");
			}
		}
	}

	/**
	 * 
	 * 将指令字节发送给打印机，并通过打印机端返回内容提供交互依据
	 * 
	 * @param data---指令字节数据
	 * @param baseActivity---BaseActivity页面
	 * @param mMyHandler---Handler对象
	 */
	public void showPrintTemp(final int printercmd, final ArrayList<byte[]> data, BaseActivity baseActivity, final Handler mMyHandler) {
		// Sends raw byte arrays in list order, flushing after each one, then waits for the reply
		// through read2; no progress dialog is shown.
		if (!IFOpen) {
			try {
				alllength = 0;
				page = 0;
				closeIOAndSocket();
			} catch (Exception e1) {
				ToolLog.getInstance().exceptionLog(e1.toString(), "");
			} finally {
				error(mMyHandler, "");
			}
		} else {
			if (MyApplication.getInstance().cachedThreadPool != null)
				MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
					public void run() {
						if (data != null) {
							try {
								initdate("GBK");
								if(socketOut!=null) {
									for (byte[] byt : data) {
										socketOut.write(byt, 0, byt.length);
										socketOut.flush();
									}
									search(printercmd);
									read2(mMyHandler, printercmd);
								}
							} catch (Exception e) {
								e.printStackTrace();
								try {
									
									alllength = 0;
									page = 0;
									closeIOAndSocket();
								} catch (Exception e1) {
									ToolLog.getInstance().exceptionLog(e1.toString(), "");
								} finally {
									error(mMyHandler, "");
								}

							}
						}
					}
				});
		}
	}

	/**
	 * Reply loop used by showPrintTemp. It has no case for command 2, so that command falls to the
	 * default and returns without closing or messaging. Failures are closed and reported at once.
	 */
	private void read2(final Handler handler, final int printercmd) {
		try {
			if (printercmd == 6) {
				closeIOAndSocket();
				if (handler != null) {
					handler.sendEmptyMessage(1);
				}
				return;
			}
			byte[] revByte = new byte[10];
			int ok = inputStream.read(revByte);
			boolean istrue = false;
			switch (printercmd) {
			case 3: {
				if (ok == 1 && (revByte[0] == 32 || revByte[0] == 0)) {
					istrue = true;
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				}
				break;
			}
			case 4:
				if (revByte[2] == 32 || revByte[2] == 0 || revByte[2] == 40) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				} else if (revByte[2] == 48) {
					istrue = true;
					
					closeIOAndSocket();
					error(handler, "");
				}
				break;
			case 5: {
				if (ok == 1 && (revByte[0] == 22 || revByte[0] == 18)) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				}
				break;
			}
			case 7: {
				if (revByte[0] == 2 && revByte[1] == 0 && revByte[2] == 0) {
					istrue = true;
					
					closeIOAndSocket();
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				} else if (revByte[1] == 1 || revByte[2] == 1) {
					istrue = true;
					
					closeIOAndSocket();
					error(handler, "");
				}
				break;
			}
			default:
				// 其他指令类型不等待打印机状态
				istrue = true;
				break;
			}
			if (!istrue) {
				if (ok == -1) throw new EOFException();
				search(printercmd);
				read2(handler, printercmd);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				
				alllength = 0;
				page = 0;
				closeIOAndSocket();
			} catch (Exception e1) {
				ToolLog.getInstance().exceptionLog(e1.toString(), "");
			} finally {
				error(handler, "");
			}

		}
	}

	// 按指令类型向打印机发送状态查询
	private void search(int printercmd) throws Exception {
		// Sent before every read. For commands 2, 3, 5 and 7 the array is empty, so only a flush
		// happens and read waits for whatever the printer sends next. For 4, two bytes are sent.
		// Any other type sends nothing.
		switch (printercmd) {
		case 2: {
			socketOut.write(new byte[] {});
			socketOut.flush();
			break;
		}
		case 3: {
			socketOut.write(new byte[] {});
			socketOut.flush();
			break;
		}
		case 4: {
			socketOut.write(0x1d);
			socketOut.write(0x99);
			socketOut.flush();
			break;
		}
		case 5: {
			socketOut.write(new byte[] {});
			socketOut.flush();
			break;
		}
		case 7: {
			socketOut.write(new byte[] {});
			socketOut.flush();
			break;
		}
		}
	}

	private void error2(Handler mMyHandler, String errorName) {
		Message msg = new Message();
		msg.obj = errorName;
		msg.what = 60;
		if (mMyHandler != null) {
			mMyHandler.sendMessage(msg);
		}
	}

	/**
	 * Every failure path reports here as message what 60 with errorName in obj; each call in this
	 * class passes an empty string. A null handler drops the report.
	 */
	private void error(Handler mMyHandler, String errorName) {
		Message msg = new Message();
		msg.obj = errorName;
		msg.what = 60;
		if (mMyHandler != null) {
			mMyHandler.sendMessage(msg);
		}
	}

	/**
	 * Same flow as WriteNVImage for the given Base64 string, passing 2 as the type to the reply
	 * loop.
	 */
	public void PrintNVImage(final int printercmd, final String nvBase64, BaseActivity baseActivity, final Handler mMyHandler) {
		if (!IFOpen) {
			try {
				alllength = 0;
				page = 0;
				closeIOAndSocket();
			} catch (Exception e1) {
				ToolLog.getInstance().exceptionLog(e1.toString(), "");
			} finally {
				error(mMyHandler, "");
			}
		} else {
			if (MyApplication.getInstance().cachedThreadPool != null)
				MyApplication.getInstance().cachedThreadPool.execute(new Runnable() {
					public void run() {
						if (nvBase64 != null) {
							try {
								initdate("GBK");
								byte[] datas2 = Base64.decode(nvBase64.getBytes(), Base64.DEFAULT);
								socketOut.write(datas2, 0, datas2.length);
								socketOut.flush();
								search(printercmd);
								read(mMyHandler, 2, printercmd);
							} catch (Exception e) {
								e.printStackTrace();
								try {
									alllength = 0;
									page = 0;
									closeIOAndSocket();
								} catch (Exception e1) {
									ToolLog.getInstance().exceptionLog(e1.toString(), "");
								} finally {
									error(mMyHandler, "");
								}
							}
						}

					}
				});
		}
	}

}
