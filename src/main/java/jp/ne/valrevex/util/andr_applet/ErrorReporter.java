/*
 * Uploads the saved error log on a background thread and shows the outcome on the main thread. run
 * calls buildReport, which reads app_error_log.txt and posts it with the app name, date, device
 * model and OS version. The server's answer then reaches onReportResult through a main-looper
 * Handler, and an accepted report deletes the log.
 */
package jp.ne.valrevex.util.andr_applet;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Date;

class ErrorReporter implements Runnable
{
	String result;
	private File logFile;
	final BaseGameView gameView;
	/**
	 * Returns null when the log cannot be read, for example when it does not exist. The app name
	 * is the tweet_tag string from its second character up to the first space, so "#Game tag"
	 * gives "Game".
	 */
	protected String buildReport()
	{
		logFile=new File(gameView.activity.getFilesDir(),"app_error_log.txt");
		StringBuilder data=new StringBuilder();
	
		try
		{
			BufferedReader reader=new BufferedReader(new FileReader(logFile));
			String line;
			while(null!=(line=reader.readLine()))
			{
				data.append(line);
				data.append("\n");
			}
			reader.close();
		}
		catch(Exception e)
		{
	
			return null;
		}
		Fetcher fetcher=new Fetcher();
		fetcher.setUrl("https://games.example/cgi-bin/tool/error_report_receiver.cgi");
		fetcher.setEncoding("UTF-8");
		StringMap params=new StringMap();
		String tweetTag=AppContext2.getMainScene().getString("tweet_tag");
		String appName=tweetTag.substring(1,tweetTag.indexOf(' '));
		params.put("app_name",appName);
		params.put("date",new Date().toString());
		params.put("model",Build.MODEL);
		params.put("os_version",Build.VERSION.RELEASE);
		params.put("data",data.toString());
		return fetcher.post(params);
	}
	public void onReportResult(String result)
	{
		final String message;
		String title;
		// A null result, from either an unreadable log or a failed post, is shown with the
		// messages for code -10.
		if(null==result)
		{
			title=Fetcher.errorTitle(-10);
			message=Fetcher.errorMessage(-10);
			gameView.showAlert(title,message);
		}
		else
		{
			int errorCode=Integer.parseInt(result);
			// -99 means the report was accepted
			if(-99 == errorCode)
			{
				title="";
				message=AppContext2.getSubScene().getString("thank_you") + " " +
						AppContext2.getSubScene().getString("check_app_version");
				gameView.showAlert(title,message);
				// Deleting the log after acceptance makes hasErrorLog false and keeps the same
				// report from being sent again.
				logFile.delete();
			}
			else
			{
				title=Fetcher.errorTitle(errorCode);
				message=Fetcher.errorMessage(errorCode);
				gameView.showAlert(title,message);
			}
		}
	}
	ErrorReporter(BaseGameView view)
	{
		gameView=view;
	}
	@Override
	public void run()
	{
		// The Handler is bound to the main looper, so onReportResult, which shows dialogs, runs on
		// the UI thread.
		Handler handler=new Handler(Looper.getMainLooper());
		result=buildReport();
		handler.post(new Runnable()
		{
			public void run()
			{
				onReportResult(result);
			}
		});
	}
}
