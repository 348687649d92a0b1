/*
 * Describes a web page to show, with its title, url, share content and image. Both display flags
 * default to true.
 */
package com.garlanix.jzgoto.phone.model.vinrecognition;

import java.io.Serializable;

public class WebViewBean implements Serializable {

 public    String title;
  public   String url;
  public    boolean isShowShare=true ;

  public   String content;
  public   String shareImgUrl;

  public   boolean isShowBootomButton=true;
}
