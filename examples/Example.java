import com.dorbetix.log.AppLog;

/** Calls each AppLog job with the message and title given as arguments. */
public class Example {
	public static void main(String[] args){
		AppLog.info(args[0]);
		AppLog.infoWarn(args[0]);
		AppLog.infoWarn(args[0],args[1]);
		AppLog.error(args[0],new Exception(args[0]));
	}
}
