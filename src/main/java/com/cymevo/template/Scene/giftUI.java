/*
 * A full-screen purchase popup whose layout, images and buttons are all chosen once in the
 * constructor from the integer type. Types 1, 2, 3 and 15 use a gift-pack panel with a top close
 * button. Every other type uses a two-step novice panel: the close button flips novicStep, and
 * both the get button and paint read it. Button presses end in callback_close or callback_get,
 * which only report the choice to listeners as a gift_get or gift_close Event. paint reads the
 * same type and step to decide what to draw.
 */
package com.cymevo.template.Scene;

import android.text.Layout;
import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.StateButton;
import com.t3.t3window.Window;
import com.zalbenia.events.Event;
import com.zalbenia.managers.PayManager;

public class giftUI extends Window {
	/**
	 * Price confirmation line shown under the gift panel. It is set only for types 2, 3 and 15,
	 * and paint skips it while it stays null.
	 */
	private String priceDesc=null;
    private Image im_bg;
    private Image im_bg2;
    private Image im_bg3;
    private Image im_title;
    private Image im_contex;
    private Image im_font1;
    private Image im_font2;
    private StateButton btnGet;
    private StateButton btnClose;
    /**
     * Layout selector passed to the constructor and never changed afterwards, so every branch in
     * callback_close, callback_get and paint sees the value chosen at construction.
     */
    private int type;
    /**
     * Step of the novice panel: 0 shows the offer, 1 shows the follow-up view with the alternate
     * button images. Only callback_close changes it, and only for types outside 1, 2, 3 and 15.
     */
    private int novicStep=0;
    /**
     * Image pairs swapped onto btnClose and btnGet when novicStep flips. The back_2 and ok_1 pairs
     * give the step-0 look; the back_1 and ok_2 pairs give the step-1 look.
     */
    private Image im_back_1_up;
    private Image im_back_1_on;
    private Image im_back_2_up;
    private Image im_back_2_on;
    private Image im_ok_1_up;
    private Image im_ok_1_on;
    private Image im_ok_2_up;
    private Image im_ok_2_on;
    /**
     * Offer text for the novice panel: the price alone for type 8, a built sentence for types 9 to
     * 14.
     */
    private String desc;
    /**
     * Vertical shift added to most drawing and button positions: 68 for type 1, 210 for the novice
     * panel and 0 otherwise. For type 1 the buy button lands at y 555+68 = 623.
     */
    private int offsetY=0;
    public giftUI(int _type) {
        setSize(480, 854);//总宽高
        setAnchorf(0.0f, 0.0f);
        setPosition(0, 0);//位置
        type=_type;
        // Each gift branch loads its own title and content images and creates btnGet. The shared
        // background and close button for these types are added after the chain.
        if(type==1){
            offsetY=68;
            im_contex=t3.image("giftsContexSuper");
            im_title=t3.image("giftsTitleSuper");
            im_font1=t3.image("giftsFontSuper1");
            im_font2=t3.image("giftsFontSuper2");
            im_bg3=t3.image("giftsFontSuperBg");
            btnGet=new StateButton(212, 555+offsetY, t3.image("buyUp")){
                @Override
                public void state_change(int handle) {
                    callback_get();
                }
            };
            btnGet.setDownImage(t3.image("buyOn"));
            this.addChild(btnGet);
        }
        else if(type==2){
            im_contex=t3.image("giftsContexBomb");
            im_title=t3.image("giftsTitleBomb");
            // The price is read from PayManager once here, so the text keeps the price current at
            // construction.
            priceDesc="点击“立即购买”即表示二次确认同意购买，￥"+PayManager.getPrice(2)+"元";
            btnGet=new StateButton(241, 468, t3.image("actBuyUp")){
                @Override
                public void state_change(int handle) {
                    callback_get();
                }
            };
            btnGet.setDownImage(t3.image("actBuyOn"));
            this.addChild(btnGet);
        }
        else if(type==3){
            im_contex=t3.image("giftsContexShield");
            im_title=t3.image("giftsTitleShield");
            priceDesc="点击“立即购买”即表示二次确认同意购买，￥"+PayManager.getPrice(3)+"元";
            btnGet=new StateButton(241, 468, t3.image("actBuyUp")){
                @Override
                public void state_change(int handle) {
                    callback_get();
                }
            };
            btnGet.setDownImage(t3.image("actBuyOn"));
            this.addChild(btnGet);
        }
        else if(type==15){
            im_contex=t3.image("giftsContexChip");
            im_title=t3.image("giftsTitleChip");
            priceDesc="点击“立即购买”即表示二次确认同意购买，￥"+PayManager.getPrice(15)+"元";
            btnGet=new StateButton(241, 468, t3.image("actBuyUp")){
                @Override
                public void state_change(int handle) {
                    callback_get();
                }
            };
            btnGet.setDownImage(t3.image("actBuyOn"));
            this.addChild(btnGet);
        }
        else{
            // Novice layout: every type not matched above, including 8 and 9 to 14, lands here and
            // starts at step 0.
            offsetY=210;
            novicStep=0;
            im_bg=t3.image("pointBG1");
            im_bg2=t3.image("noviceBG");
            if(type==8){
                im_title=t3.image("noviceTitle");
                im_contex=t3.image("noviceContex");
                desc=String.valueOf(PayManager.getPrice(8));
            }
            else if(type==9||type==14||type==10||type==11||type==13||type==12){
                int[] num=PayManager.getItemCountInGift(type);
                desc="立即获得";
                if(num[0]>0)desc+="钻石x"+num[0]+"，";
                if(num[1]>0)desc+="轰炸x"+num[1]+"，";
                if(num[2]>0)desc+="护盾x"+num[2]+"，";
                desc+="您值得拥有！该商品价值" + PayManager.getPrice(type) + "元（不含通信费），通过短信代收，是否确认购买？";
            }
            im_font1=t3.image("noviceFont1");
            im_font2=t3.image("noviceFont2");
            
            im_back_1_on=t3.image("backOn");
            im_back_1_up=t3.image("backUp");
            im_back_2_on=t3.image("backOn");
            im_back_2_up=t3.image("backUp");
            im_ok_1_on=t3.image("buy2On");
            im_ok_1_up=t3.image("buy2Up");
            im_ok_2_on=t3.image("noviceOkOn");
            im_ok_2_up=t3.image("noviceOkUp");
            
            
            // Both novice buttons sit at y 315+210 = 525 and start with the step-0 images;
            // callback_close later swaps their images in place.
            btnClose=new StateButton(167, 315+offsetY, im_back_2_up){
                @Override
                public void state_change(int handle) {
                    callback_close();
                }
            };
            btnClose.setDownImage(im_back_2_on);
            this.addChild(btnClose);
            btnGet=new StateButton(328, 315+offsetY, im_ok_1_up){
                @Override
                public void state_change(int handle) {
                    callback_get();
                }
            };
            btnGet.setDownImage(im_ok_1_on);
            this.addChild(btnGet);
        }
        
        // Runs after the if chain, so the four gift types share one background and close button.
        // The button is placed at y 119+offsetY: 187 for type 1 and 119 for the others.
        if(type==1||type==2||type==3||type==15){
            im_bg=t3.image("giftsbg1");
            im_bg2=t3.image("giftsbg2");
            btnClose=new StateButton(407, 119+offsetY, t3.image("upCloseUp")){
                @Override
                public void state_change(int handle) {
                    callback_close();
                }
            };
            btnClose.setDownImage(t3.image("upCloseOn"));
            this.addChild(btnClose);
        }
    }
    /**
     * For gift types the close button only dispatches gift_close. For the novice panel it
     * dispatches nothing. It toggles novicStep between 0 and 1 and swaps both buttons' normal and
     * pressed images to match the new step.
     */
    private void callback_close(){
        if(type==1||type==2||type==3||type==15){
            dispatchEvent(new Event("gift_close"));
        }
        else{
            if(novicStep==0){
                novicStep=1;
                btnClose.setImage(im_back_1_up);
                btnClose.setDownImage(im_back_1_on);
                btnGet.setImage(im_ok_2_up);
                btnGet.setDownImage(im_ok_2_on);
            }
            else {
                novicStep=0;
                btnClose.setImage(im_back_2_up);
                btnClose.setDownImage(im_back_2_on);
                btnGet.setImage(im_ok_1_up);
                btnGet.setDownImage(im_ok_1_on);
            }
        }
    }
    /**
     * Types 1, 2 and 3 dispatch gift_get. Every other type, type 15 included, goes by novicStep:
     * step 0 sends gift_get and step 1 sends gift_close. Type 15 never leaves step 0, because its
     * close button takes the gift branch of callback_close, so it sends gift_get as well.
     */
    private void callback_get(){
        if(type==1||type==2||type==3){
            dispatchEvent(new Event("gift_get"));
        }
        else{
            if(novicStep==0){
                dispatchEvent(new Event("gift_get"));
            }
            else{
                dispatchEvent(new Event("gift_close"));
            }
        }
    }
    public void upDate() {
    }

    @Override
    public void this_event(int event) {
        //本身的事件 相应本窗口定义的事件
    }
    
    @Override
    public void child_event(int event, int handle) {
        //子对象事件 相应本窗口子对象的事件
        
    }
    
    @Override
    public void father_event(int event) {
        //父亲的事件 相应父亲事件
    }

    @Override
    public void paint(Graphics g) {
        //绘制
        if(type==1||type==2||type==3||type==15){
            // The rectangle corners subtract the window's own x() and y(), so the fill covers
            // 0..480 by 0..854 in screen terms wherever the window is placed.
            float m_x=this.x();
            float m_y=this.y();
            g.drawRect(-m_x, -m_y, 480-m_x, -m_y, -m_x, 854-m_y, 480-m_x, 854-m_y,0xb4000000);
            g.drawImagef(im_bg,237, 357+offsetY, 0.5f, 0.5f, 1.0f,1.0f,0.0f,-1);
            g.drawImagef(im_bg2, 242, 272+offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            g.drawImagef(im_title, 262, 62+offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            g.drawImagef(im_contex,241+0, 271+offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            // Only type 1 draws the extra backing image and two font images; types 2, 3 and 15
            // draw a single font image at y 546+offsetY.
            if(type==1){
                g.drawImagef(im_bg3, 239, 441+offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                g.drawImagef(im_font1, 237, 425+offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
                g.drawImagef(im_font2, 237, 494+offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            }
            else{
                g.drawImagef(im_font1,241,546+offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
            }
            if(priceDesc!=null){
                // priceDesc is drawn at a fixed y of 540 without offsetY, centred in a 480-wide
                // box that starts at x -10.
                g.drawText(priceDesc, -10,540, 480, 20, 18, 0xff14caff, Layout.Alignment.ALIGN_CENTER);
            }
        }
        else{
            // Novice panel: the first background is drawn from its top-left corner at 0,0, and the
            // second is centred at 243, 247+offsetY.
            g.drawImagef(im_bg,0, 0, 0.0f, 0.0f, 1.0f,1.0f, 0.0f, -1);
            g.drawImagef(im_bg2,243, 247+offsetY, 0.5f, 0.5f, 1.0f,1.0f, 0.0f, -1);
            if(type==8){
                g.drawImagef(im_title,245, 77+offsetY, 0.5f, 0.5f, 1.0f,1.0f, 0.0f, -1);
            }
            // Step 0 shows the offer text; step 1 shows only the second font image.
            if(novicStep==0){
                if(type==8){
                    g.drawImagef(im_contex,236,206+offsetY, 0.5f, 0.5f, 1.0f,1.0f, 0.0f, -1);
                    g.drawImagef(im_font1,249,271+offsetY, 0.5f, 0.5f, 1.0f,1.0f, 0.0f, -1);
                    
                    // Four copies in the first colour, shifted 2 px left, right, up and down
                    // around the final copy at 162, 259+offsetY, give the price text an outline.
                    // The draw in the second colour must stay last so it sits on top.
                    g.drawText(desc, 160, 259+offsetY, 40, 20, 20, 0xc89b0000, Layout.Alignment.ALIGN_NORMAL);
                    g.drawText(desc, 164, 259+offsetY, 40, 20, 20, 0xc89b0000, Layout.Alignment.ALIGN_NORMAL);
                    g.drawText(desc, 162, 257+offsetY, 40, 20, 20, 0xc89b0000, Layout.Alignment.ALIGN_NORMAL);
                    g.drawText(desc, 162, 261+offsetY, 40, 20, 20, 0xc89b0000, Layout.Alignment.ALIGN_NORMAL);
                    g.drawText(desc, 162, 259+offsetY, 40, 20, 20, 0xfffff900, Layout.Alignment.ALIGN_NORMAL);
                }
                else{
                    // Same outline technique for the longer offer text, with the centre copy at
                    // 78, 170+offsetY inside a 342 by 114 box.
                    g.drawText(desc,76,170+offsetY,342,114, 20, 0xc89b0000, Layout.Alignment.ALIGN_NORMAL);
                    g.drawText(desc,80,170+offsetY,342,114, 20, 0xc89b0000, Layout.Alignment.ALIGN_NORMAL);
                    g.drawText(desc,78,168+offsetY,342,114, 20, 0xc89b0000, Layout.Alignment.ALIGN_NORMAL);
                    g.drawText(desc,78,172+offsetY,342,114, 20, 0xc89b0000, Layout.Alignment.ALIGN_NORMAL);
                    g.drawText(desc,78,170+offsetY,342,114, 20, 0xfffff900, Layout.Alignment.ALIGN_NORMAL);
                    }
            }
            else{
                g.drawImagef(im_font2,251,213+offsetY, 0.5f, 0.5f, 1.0f,1.0f, 0.0f, -1);
            }
        }
    }

    /**
     * Returns true for every touch without acting on it; presses reach the buttons through their
     * state_change overrides.
     */
    @Override
    public boolean OnTouchPressed(int index, float x, float y) {
        
        return true;
    }

    @Override
    public boolean OnTouchMoved(int index, float x, float y) {
        
        return true;
    }
    
    @Override
    public boolean OnTouchReleased(int index, float x, float y) {
        
        return true;
    }
    /**
     * Key presses and releases are likewise answered with true and otherwise ignored.
     */
    @Override
    public boolean KeyPressed(int keyCode, KeyEvent event) {
        
        return true;
    }

    @Override
    public boolean KeyReleased(int keyCode, KeyEvent event) {
        //Keyevent
        return true;
    }
    @Override
    public void action_end(int tag) {
        
    }

}
