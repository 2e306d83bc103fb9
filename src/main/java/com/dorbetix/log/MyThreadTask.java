/*
 * Holds one log entry's message, stack-trace text, category and optional title, and on run posts
 * them as a form-encoded request to the configured URL. PropertiesUtil supplies the app key, URL
 * and enable flag, and nothing is sent unless that flag equals "1".
 */
package com.dorbetix.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;

public class MyThreadTask implements Runnable {
	private String message;
	private String stackTrace;
	private String category;
	private String title;
	
	protected MyThreadTask(Object message,Throwable t,String category){
		// The newline separates the message from the stack trace that run appends after it. A null
		// message throws here, in the caller's thread.
		this.message=message.toString()+"\n";
		this.stackTrace=getStackTrace(t);
		this.category=category;
	}
	
	protected MyThreadTask(Object message,String category){
		this.message=message.toString();
		// An empty stack trace means content in run is just the message.
		this.stackTrace="";
		this.category=category;
	}
	
	protected MyThreadTask(Object message,String category,String title){
		this.message=message.toString();
		this.stackTrace="";
		this.category=category;
		this.title=title;
	}
	
    /**
     * 执行请求
     */
    @Override
    public void run() {
    	// Comparing from the constant side means a missing flag, which is null, simply skips
    	// sending.
    	if("1".equals(PropertiesUtil.getExceptionFlag())){
    		String appKey=PropertiesUtil.getAppKey();
	    	String url=PropertiesUtil.getUrl();
	    	String content=message+stackTrace; 
	    	try {
	    		content=URLEncoder.encode(content,"UTF-8");
	    	}catch(Exception e){}
	    	
	        String params="appKey="+appKey+"&content="+content+"&category="+category;
	        
	        // Only the three-argument constructor sets title, so only that path adds the
	        // parameter.
	        if(title!=null&&!"".equals(title)){
	        	String encodedTitle=title;
	        	try {
	        		encodedTitle=URLEncoder.encode(title,"UTF-8");
	        	}catch(Exception e){}
	        	params+="&title="+encodedTitle;
	        }
	        
	        HttpRequestPost.sentPost(url, params);
    	}
    }
    
    
    
  //获取异常堆栈信息
  	private String getStackTrace(Throwable t) {
  		StringWriter sw = new StringWriter();
  		PrintWriter pw = new PrintWriter(sw);
  		t.printStackTrace(pw);
  		return sw.toString();
  	}
}
