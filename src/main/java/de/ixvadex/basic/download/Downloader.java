/*
 * Fetches URLs either into a file or into a string. download checks that the server reports a
 * content length, writes into fl plus ".tmp" through downloadRanged (raw bytes) or saveLines (text
 * lines), and then replaces fl with the temp file. Both writers report progress to an IntListener
 * as a percentage of the content length. fetchText and readText return the whole body as one
 * string. Errors are logged or printed and returned as false or null instead of being thrown.
 */
package de.ixvadex.basic.download;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.listener.IntListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class Downloader
{
  
  /**
   * Copies the body byte for byte into destPath, which is truncated first. Returns true only when
   * exactly the announced content length was written; a non-2xx status, a length below 1, an early
   * end of stream or any exception gives false.
   */
  private static boolean downloadRanged(URL dataUrl,String destPath,IntListener intListener) 
  {
    int sizeDownloaded = 0;
    int size = 0;
    RandomAccessFile randomFile = null;
    InputStream inputStream = null;
    {
      try 
      { 
        HttpURLConnection conn = (HttpURLConnection) dataUrl.openConnection();
        
        // The range from byte 0 asks for the whole resource; the integer division below accepts
        // 206 Partial Content as well as 200.
        conn.setRequestProperty("Range","bytes=" + 0 + "-");

        conn.connect();
        if (conn.getResponseCode()/100 != 2) 
          return false;
        
        int contentLenght = conn.getContentLength();
        if (contentLenght < 1)
          return false;
        
        size = contentLenght;
      
        randomFile = new RandomAccessFile(destPath,"rw");
        randomFile.setLength(0);
        randomFile.seek(0);
      
        inputStream = conn.getInputStream();
        do
        {
          // The buffer never exceeds the bytes still missing, so sizeDownloaded can reach size
          // exactly and the loop's equality test ends it; e.g. for size 2500, after two 1024-byte
          // reads the last buffer holds 452.
          byte[] buffer = new byte[Math.min(size - sizeDownloaded,1024)];
          int read;
          // A stream that ends before size bytes have arrived counts as failure; the partial file
          // is left in place.
          if((read = inputStream.read(buffer)) == -1)
            return false;

          randomFile.write(buffer,0,read);
          sizeDownloaded += read;
        
          if(intListener != null)
          {
            // Truncated percentage, e.g. 1250 of 2500 bytes reports 50.
            intListener.onCountChanged((int) (100.0D * (sizeDownloaded/(double)size)));  
          }
        } 
        while(size != sizeDownloaded); 
        return true;
      } 
      catch (Exception e) 
      { 
        e.printStackTrace();
        return false;
      } 
      finally
      {
        if (randomFile != null) 
        {
          try 
          { 
            randomFile.close();
          } 
          catch (Exception closeError) 
          {
            
          }
        }
        if (inputStream != null) 
        {
          try
          { 
            inputStream.close();
          } 
          catch (Exception closeError) 
          {
            
          } 
        } 
      } 
    } 
  }
   
  /**
   * Copies the body as text lines into fl, rewriting each line ending with println, so the file
   * uses the platform line separator rather than the server's. Requires a positive content length
   * and a non-null cnt, which is called without a check.
   */
  private static boolean saveLines(URLConnection con,String fl,IntListener cnt)
  {  
    double size = con.getContentLength();
    
    if(size <= 0.0)
    {
      DebugLog.log("lenght <= 0",3,Downloader.class);
      return false;
    } 
    BufferedReader bin = null;
    DataInputStream in = null;
    PrintWriter pw = null;
    Writer fw = null;
    Writer bw = null;
    {
      try
      {
        in = new DataInputStream(con.getInputStream());
        bin = new BufferedReader(new InputStreamReader(in));

        String exit;
        fw = new FileWriter(fl);

        int cacheSize = 2048;
        bw = new BufferedWriter(fw,cacheSize);
        pw = new PrintWriter(bw);


        int lineCount = 0;
        double sizeDownloaded =  0.0D;
        boolean firstline = true;
        while((exit = bin.readLine()) != null)
        {
          if(firstline)
          {
            firstline = false;  
          } 
          else
          {
            // Progress counts characters plus two for each line break that readLine removed,
            // measured against a byte length; e.g. "ab\r\ncd" (6 bytes) gives 2 + 2 + 2 = 6, which
            // is 100 percent. LF-only or multibyte text makes the figure an estimate.
            sizeDownloaded += (double) "\r\n".length();
          } 
          pw.println(exit);
          double readed = (double)exit.length();
          
          sizeDownloaded += readed;
          lineCount++;
          // Every 512 lines, progress is reported and the writer flushed, so the file grows during
          // long downloads.
          if(lineCount%512 == 0)
          {
            cnt.onCountChanged((int) (100.0D * (sizeDownloaded/(double)size)));
            pw.flush();
          } 
        }
      
        pw.flush();
        cnt.onCountChanged((int) (100.0D * ((double)sizeDownloaded/(double)size)));
        
        // pw was flushed just above, so its text reaches fw before fw is closed; the finally block
        // closes everything again, and those second closes have no effect.
        try 
        {  
          bin.close();
        }
        catch(Exception e)
        {
          System.out.println("bin 1");
        }
        try 
        {
          in.close();
        }
        catch(Exception e)
        {
          System.out.println("in 1");
        }
        try
        {
          fw.close();
        }
        catch(Exception e)
        {
          System.out.println("fw 1");
        }
        try 
        {
          pw.close();
        }
        catch(Exception e)
        {
          System.out.println("pw 1");
        }
        try 
        {
          bw.close();
        }
        catch(Exception e)
        {
          System.out.println("bw 1");
        }
      } 
      catch(IOException io)
      {
        DebugLog.log("no stream " + io.getLocalizedMessage(),3,Downloader.class);
        return false;
      } 
      finally
      {
        if(bin != null)
        {
          try 
          {  
            bin.close();
          }
          catch(Exception e)
          {
            System.out.println("bin 1");
          }
        
        }
        if(in != null)
        {
          try 
          {
            in.close();
          }
          catch(Exception e)
          {
            System.out.println("in 1");
          }
        } 
        if(fw != null)
        {
          try
          {
            fw.close();
          }
          catch(Exception e)
          {
            System.out.println("fw 1");
          }
         
        } 
        if(pw != null)
        {
          try 
          {
            pw.close();
          }
          catch(Exception e)
          {
            System.out.println("pw 1");
          }
         
        } 
        if(bw != null)
        {
          try 
          {
            bw.close();
          }
          catch(Exception e)
          {
            System.out.println("bw 1");
          }
         
        } 
      } 
    } 
    return true;
  } 
  
  /**
   * Downloads url into fl through a temporary file, so fl is only replaced after a complete
   * transfer. When resuming is true, the byte-exact downloadRanged runs and opens its own
   * connection from urlUrl; when it is false, httpcon is reused for the line-based saveLines.
   */
  public static boolean download(String url,String fl,boolean resuming,IntListener cnt,boolean listFile) 
  { 
    if(url == null)
    {
      return false;
    } 
    URL urlUrl = null;
    HttpURLConnection httpcon = null;
    {  
      try
      {
        urlUrl = new URL(url);
        httpcon = (HttpURLConnection)urlUrl.openConnection();
        
      }
      catch (MalformedURLException e)
      {
        DebugLog.log(e.getLocalizedMessage() + "\r\nurl:" + url,1,Downloader.class);  
        return false;
      }
      catch(IOException io)
      { 
        DebugLog.log(io.getLocalizedMessage() + "\r\n" + fl,2,Downloader.class);  
        return false;
      } 
      // -1 means the server sent no length; a reported 0 passes here, but both writers reject it
      // later.
      if(httpcon.getContentLength() == -1)
      {
        DebugLog.log("failed to open " + url + " (zero content length)",2,Downloader.class);  
        return false;
      } 
    } 
    {  
      // e.g. fl "list.txt" is first written as "list.txt.tmp".
      String tempFile = fl + ".tmp";
      if(resuming)
      {
        if(!downloadRanged(urlUrl,tempFile,cnt))
          return false;
      }
      else
      {  
        if(!saveLines(httpcon,tempFile,cnt))
          return false;
      } 
      
      FileUtils.deleteFileOrDir(fl);
      if(!FileUtils.moveFile(tempFile,fl))
        return false;
    } 
    return true;
  } 
  
  /**
   * Returns the whole body of url, or null when the URL is malformed, no connection can be opened,
   * or readText gives null.
   */
  public static String fetchText(String url)
  {
    URLConnection con = null;
    {
      try
      { 
        con = new URL(url).openConnection(); 
      } 
      catch (MalformedURLException e)
      {
        DebugLog.log(e.getLocalizedMessage() + "\r\nurl:" + url,1,Downloader.class);  
        return null;
      }
      catch(IOException io)
      { 
        DebugLog.log(io.getLocalizedMessage() + "\r\n" + url,1,Downloader.class);  
        return null;
      } 
    } 
    {  
      return readText(con);
    }   
  }
  
  /**
   * Joins all lines with no separator, so "a\r\nb" becomes "ab", and decodes with the platform
   * default charset. A content length of 0 or -1 (unknown) returns null even if a body would
   * follow.
   */
  private static String readText(URLConnection con)
  {
    int size = con.getContentLength();
    if(size <= 0)
      return null;
    
    BufferedReader bin = null;
    DataInputStream in = null; 
    StringBuffer buffer = new StringBuffer();

    {
      try
      {
        in = new DataInputStream(con.getInputStream());
        bin = new BufferedReader(new InputStreamReader(in));

        String exit;
    
        while((exit = bin.readLine()) != null)
        {
          buffer.append(exit);
        }
        
        try 
        {  
          bin.close();
        }
        catch(Exception e)
        {
          System.out.println("bin 1");
        }
        try 
        {
          in.close();
        }
        catch(Exception e)
        {
          System.out.println("in 1");
        }
      } 
      catch(IOException io)
      {
        DebugLog.log("no stream " + io.getLocalizedMessage(),3,Downloader.class);
        return null;
      } 
      finally
      {
        if(bin != null)
        {
          try 
          {  
            bin.close();
          }
          catch(Exception e)
          {
            System.out.println("bin 2");
          }
        }
        if(in != null)
        {
          try 
          {
            in.close();
          }
          catch(Exception e)
          {
            System.out.println("in 2");
          }
        } 
      } 
      return new String(buffer);
    } 
  }  
  

}
