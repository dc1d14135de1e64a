package com.galravia.houseproperty.server;

import com.galravia.houseproperty.potato.thrift.BeefConsultService;
import com.galravia.houseproperty.potato.thrift.BeefHouseResourceService;
import com.galravia.houseproperty.potato.thrift.BeefUserService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

/**
 * Replacement server: a small working stand-in for the app's own server, which can't be had.
 * Its own program (not part of the app). It serves, on one HTTP port (the JVM proxy setting
 * -Dhttp.proxyHost/-Dhttp.proxyPort points the app here; requests come in proxy form and are routed by path):
 * <ul>
 * <li>POST /v2/user, /v2/house, /v2/consult: BeefUserService, BeefHouseResourceService, BeefConsultService
 * (thrift TBinaryProtocol over HTTP), on the data in {@link Store};</li>
 * <li>GET /files/NAME: the pictures, videos and logos uploaded through those services;</li>
 * <li>GET /sms (all) or /sms?mobile=M (latest): the check codes it "sends" (it stands in for the SMS
 * gateway; each code is also printed on the console);</li>
 * <li>GET /appDoc.php?type=help|privacy|service: the docs pages;</li>
 * <li>GET /place/v2/search?query=&amp;location=lat,lng&amp;radius=: places near a point, in the JSON
 * the app's PlaceSearchRequest parses.</li>
 * </ul>
 * It also runs the MQTT broker (moquette) that the app's push service connects to; consult messages
 * and status notices are published to the receiver's topic.
 * <p>
 * Start: java -jar target/replacement-server.jar [httpPort=18080] [mqttPort=11883]
 * (-Dserver.mqttHost=localhost names the broker host handed to the app, -Dserver.files=DIR the upload dir).
 */
public final class ReplacementServer {

	/** Base of the URLs of stored files; any host reaches this server through the proxy setting. */
	static final String FILE_URL = "http://rpc.service.example/files/";

	private final Store store;
	private final File fileDir;
	private final Server broker = new Server();
	private HttpServer http;
	/** Check codes issued, in order: "mobile code verificationId". */
	final List<String[]> smsLog = new ArrayList<>();

	ReplacementServer(Store store, File fileDir) {
		this.store = store;
		this.fileDir = fileDir;
	}

	public static void main(String[] args) throws Exception {
		int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : 11883;
		String mqttHost = System.getProperty("server.mqttHost", "localhost");
		File fileDir = new File(System.getProperty("server.files", "target/uploads"));
		ReplacementServer server = new ReplacementServer(Store.seeded(mqttHost, mqttPort, FILE_URL), fileDir);
		try {
			server.start(httpPort, mqttPort);
		} catch (IOException e) {
			// e.g. a port in use: the broker's threads must not keep the JVM alive
			e.printStackTrace();
			server.stop();
			System.exit(1);
		}
		Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
		System.out.println("replacement server: http on " + httpPort + ", mqtt on " + mqttHost + ":" + mqttPort);
	}

	void start(int httpPort, int mqttPort) throws IOException {
		fileDir.mkdirs();
		Properties mqtt = new Properties();
		mqtt.setProperty("port", String.valueOf(mqttPort));
		mqtt.setProperty("host", "0.0.0.0");
		mqtt.setProperty("websocket_port", "disabled");
		mqtt.setProperty("allow_anonymous", "true");
		mqtt.setProperty("persistence_enabled", "false");
		File brokerDir = new File(fileDir.getAbsoluteFile().getParentFile(), "moquette");
		brokerDir.mkdirs();
		mqtt.setProperty("data_path", brokerDir.getPath());
		broker.startServer(new MemoryConfig(mqtt));

		http = HttpServer.create(new InetSocketAddress(httpPort), 50);
		http.createContext("/v2/user", ex -> thrift(ex, new BeefUserService.Processor<>(new UserHandler(store, this))));
		http.createContext("/v2/house", ex -> thrift(ex, new BeefHouseResourceService.Processor<>(new HouseHandler(store, this))));
		http.createContext("/v2/consult", ex -> thrift(ex, new BeefConsultService.Processor<>(new ConsultHandler(store, this))));
		http.createContext("/files/", this::file);
		http.createContext("/sms", this::sms);
		http.createContext("/appDoc.php", this::doc);
		http.createContext("/place/v2/search", this::placeSearch);
		http.createContext("/", ex -> reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)));
		http.setExecutor(Executors.newFixedThreadPool(4));
		http.start();
	}

	void stop() {
		if (http != null) http.stop(0);
		broker.stopServer();
	}

	// ---- HTTP ----

	private void thrift(HttpExchange ex, TProcessor processor) throws IOException {
		try (HttpExchange e = ex) {
			if (!"POST".equals(ex.getRequestMethod())) {
				reply(ex, 405, "text/plain", new byte[0]);
				return;
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			InputStream in = ex.getRequestBody();
			TBinaryProtocol protocol = new TBinaryProtocol(new TIOStreamTransport(in, out));
			synchronized (store) {
				processor.process(protocol, protocol);
			}
			reply(ex, 200, "application/x-thrift", out.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
			reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private void file(HttpExchange ex) throws IOException {
		String name = new File(ex.getRequestURI().getPath()).getName();
		File f = new File(fileDir, name);
		if (!f.isFile()) {
			reply(ex, 404, "text/plain", new byte[0]);
			return;
		}
		String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
		reply(ex, 200, type, Files.readAllBytes(f.toPath()));
	}

	private void sms(HttpExchange ex) throws IOException {
		String mobile = query(ex).get("mobile");
		StringBuilder sb = new StringBuilder();
		synchronized (smsLog) {
			for (String[] s : smsLog) {
				if (mobile == null) {
					sb.append(s[0]).append(' ').append(s[1]).append(' ').append(s[2]).append('\n');
				} else if (mobile.equals(s[0])) {
					sb.setLength(0);
					sb.append(s[1]); // the latest code sent to this mobile
				}
			}
		}
		reply(ex, mobile != null && sb.length() == 0 ? 404 : 200, "text/plain; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
	}

	private void doc(HttpExchange ex) throws IOException {
		String type = query(ex).get("type");
		String title = "help".equals(type) ? "使用帮助" : "privacy".equals(type) ? "隐私条款" : "service".equals(type) ? "服务条款" : null;
		if (title == null) {
			reply(ex, 404, "text/plain", new byte[0]);
			return;
		}
		String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
				+ "</h1><p>" + title + "（替代服务器）</p></body></html>";
		reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
	}

	/** Places whose name or address holds the query, within radius metres of location, nearest first. */
	private void placeSearch(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		String query = q.getOrDefault("query", "");
		// the app encodes the query itself before the query string is built
		if (query.contains("%")) query = URLDecoder.decode(query, "UTF-8");
		JsonArray results = new JsonArray();
		String[] loc = q.getOrDefault("location", "").split(",");
		double radius = q.containsKey("radius") ? Double.parseDouble(q.get("radius")) : 0;
		synchronized (store) {
			List<Store.Place> found = new ArrayList<>();
			for (Store.Place p : store.places) {
				if (!query.isEmpty() && !p.name.contains(query) && !p.address.contains(query)) continue;
				if (loc.length == 2 && radius > 0
						&& Store.distance(Double.parseDouble(loc[0]), Double.parseDouble(loc[1]), p.lat, p.lng) > radius) continue;
				found.add(p);
			}
			if (loc.length == 2) {
				double lat = Double.parseDouble(loc[0]), lng = Double.parseDouble(loc[1]);
				found.sort((a, b) -> Double.compare(Store.distance(lat, lng, a.lat, a.lng), Store.distance(lat, lng, b.lat, b.lng)));
			}
			int size = q.containsKey("page_size") ? Integer.parseInt(q.get("page_size")) : 10;
			for (Store.Place p : Store.page(found, Integer.parseInt(q.getOrDefault("page_num", "0")) + 1, size)) {
				JsonObject o = new JsonObject();
				o.addProperty("name", p.name);
				o.addProperty("address", p.address);
				JsonObject l = new JsonObject();
				l.addProperty("lat", p.lat);
				l.addProperty("lng", p.lng);
				o.add("location", l);
				results.add(o);
			}
			JsonObject body = new JsonObject();
			body.addProperty("status", 0);
			body.addProperty("message", "ok");
			body.addProperty("total", found.size());
			body.add("results", results);
			reply(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static Map<String, String> query(HttpExchange ex) throws IOException {
		Map<String, String> map = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw == null) return map;
		for (String pair : raw.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
		return map;
	}

	private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			try (OutputStream os = ex.getResponseBody()) {
				os.write(body);
			}
		}
		ex.close();
	}

	// ---- services used by the handlers ----

	/** Keeps an uploaded file and gives the URL it is served back at. */
	String saveFile(byte[] content, String suffix) {
		String name = store.nextId() + suffix;
		try {
			Files.write(new File(fileDir, name).toPath(), content);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return FILE_URL + name;
	}

	/** Stands in for the SMS gateway: the code is printed and kept for GET /sms. */
	void sendSms(String mobile, String code, int verificationId) {
		System.out.println("[sms] to " + mobile + ": check code " + code + " (verification id " + verificationId + ")");
		synchronized (smsLog) {
			smsLog.add(new String[] { mobile, code, String.valueOf(verificationId) });
		}
	}

	/** Publishes a JSON message to a topic on the broker (QoS 1). */
	void publish(String topic, JsonObject message) {
		byte[] payload = new Gson().toJson(message).getBytes(StandardCharsets.UTF_8);
		broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_LEAST_ONCE)
				.payload(Unpooled.copiedBuffer(payload)).build(), "replacement-server");
		System.out.println("[mqtt] " + topic + " " + message);
	}
}
