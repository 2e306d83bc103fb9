// Stand-in for the remote log platform, which can't be had here: prints each log record posted to /log.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class LogPlatform {
	public static void main(String[] args) throws Exception {
		int port=args.length>0?Integer.parseInt(args[0]):8090;
		HttpServer server=HttpServer.create(new InetSocketAddress("localhost",port),0);
		server.createContext("/log",ex->{
			Map<String,String> form=new HashMap<>();
			for(String pair:new Scanner(ex.getRequestBody(),"UTF-8").useDelimiter("\\A").next().split("&")){
				String[] kv=pair.split("=",2);
				form.put(kv[0],URLDecoder.decode(kv[1],"UTF-8"));
			}
			System.out.println("category: "+form.get("category")+"\nappKey: "+form.get("appKey")
				+(form.containsKey("title")?"\ntitle: "+form.get("title"):"")+"\ncontent: "+form.get("content")+"\n");
			ex.sendResponseHeaders(200,-1);
			ex.close();
		});
		server.start();
		System.out.println("log platform stand-in on http://localhost:"+port+"/log");
	}
}
