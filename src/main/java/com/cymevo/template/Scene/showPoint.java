/*
 * Shows a full-screen 480x854 guide overlay that dims the game and points the player at one
 * control. setPointType resets all per-prompt state, then picks the text image, the target
 * position, the highlight-circle scale and any child buttons for the chosen PointType. upDate
 * slides the text panel in from the left by raising offsetX to 0 and pulses the circle; paint
 * draws the target, circle and bobbing hand only after the slide has finished. OnTouchReleased
 * turns taps into "change" or "point_touch" events, while buy_gift relies on its own child buttons
 * dispatching "point_touch" or "point_close".
 */
package com.cymevo.template.Scene;

import android.text.Layout;
import android.view.KeyEvent;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.StateButton;
import com.t3.t3window.Window;
import com.cymevo.template.Layer.DaZhaoButton;
import com.zalbenia.events.Event;

public class showPoint extends Window{
	public enum PointType{
		service,
		choosePlayer,
		choosePlayer2,
		startGame,
		chooseLevel,
		pass,
		boom,
		shield,
		slide,
		strengthen1,
		strengthen2,
		buy_gift,
	}
	private StateButton btnMoreGame;
	private StateButton btnClose;
	private StateButton btnBuy;
	private Image imBg1;
	private Image imBg2;
	private Image imBg3;
	private Image imFont;
	private Image imButton;
	private Image imHand;
	private Image imCircle;
	private Image im_player1;
	
	private float posButtonX;
	private float posButtonY;
	private float sizeCircleX;
	private float sizeCircleY;
	private float sizeCircleMarkX;
	private float sizeCircleMarkY;
	/**
	 * Circle pulse phase: 0 while the circle grows, 1 while it shrinks; setPointType does not
	 * reset it.
	 */
	private int scaleStep = 0;
	private float fontY = 0;
	private int offsetY = 0;
	/**
	 * Panel slide offset in pixels, starting one screen width to the left; touches are ignored and
	 * the target is hidden until it reaches 0.
	 */
	private int offsetX = -480;
	private float handOffset = 0;
	private float showDelayTime = 0.0f;
	//按钮
	private DaZhaoButton btnDaZhao = null;
	
	private float closeX;
	private float buyX;
	
	private PointType _type;
	/**
	 * 此UI的显示类型
	 */
	public void setPointType(PointType type){
		// Every field is reset first so that nothing from the previous prompt type carries over
		// into one that does not set it.
		handOffset = 0;
		closeX = 0;
		buyX = 0;
		offsetX = -480;
		offsetY = 0;
		posButtonX = 0;
		posButtonY = 0;
		sizeCircleX=0;
		sizeCircleY = 0;
		sizeCircleMarkX = 0;
		sizeCircleMarkY = 0;
		showDelayTime = 0.0f;
		fontY = 0;
		_type = type;
		im_player1 = null;
		btnDaZhao = null;
		imFont = null;
		imButton = null;
		// Child buttons added for an earlier type are detached so they stop drawing and taking
		// touches under the new type.
		if(btnBuy != null)
			this.removeChild(btnBuy.getHandle());
		if(btnClose != null)
			this.removeChild(btnClose.getHandle());
		if(btnMoreGame != null)
			this.removeChild(btnMoreGame.getHandle());
		switch (type) {
		case service:
			imFont = t3.image("pointFontService");
			offsetY = 15;
			// The service prompt starts with its panel already in place, and upDate never animates
			// it.
			offsetX = 0;
			btnMoreGame = new StateButton(240, 700, t3.image("moreGameOn")){
				@Override
				public void state_change(int handle) {
				}
			};
			btnMoreGame.setDownImage(t3.image("moreGameUp"));
			addChild(btnMoreGame);
			break;
		case choosePlayer:
			imFont = t3.image("pointFontChoose");
			offsetY = -55;
			imButton = t3.image("attackOn");
			posButtonX = 237.5f;
			posButtonY = 719f;
			// Circle scale is the target size plus a 20 px margin, divided by 90; a 70 px wide
			// button gives (70+20)/90 = 1.0.
			sizeCircleX = (imButton.getWidth()+20) / 90.f;
			sizeCircleY = (imButton.getHeight()+20) / 90.f;
			break;
		case choosePlayer2:
			handOffset = 0;
			imFont = null;
			imHand = t3.image("hand");
			offsetY = -55;
			posButtonX = 77f;
			posButtonY = 714f;
			im_player1 = t3.image("player1_1");
			// Player portraits get a wider 60 px margin, so a 120 px image gives (120+60)/90 =
			// 2.0.
			sizeCircleX = (im_player1.getWidth()+60) / 90.f;
			sizeCircleY = (im_player1.getHeight()+60) / 90.f;
			break;
		case startGame:
			handOffset = 0;
			imFont = null;
			imHand = t3.image("hand");
			offsetY = -55;
			imButton = t3.image("attackOn");
			posButtonX = 240;
			posButtonY = 810;
			sizeCircleX = (imButton.getWidth()+20) / 90.f;
			sizeCircleY = (imButton.getHeight()+20) / 90.f;
			break;
		case chooseLevel:
			imFont = t3.image("pointFontUnlock");
			offsetY = 25;
			imButton = t3.image("attackOn");
			posButtonX = 336.936f;
			posButtonY = 756.60486f;
			sizeCircleX = (imButton.getWidth()+20) / 90.f;
			sizeCircleY = (imButton.getHeight()+20) / 90.f;
			break;
		case pass:
			imFont = t3.image("pointFontPass");
			break;
		case boom:
			imFont = t3.image("pointFontBomb");
			imButton = null;
			btnDaZhao = Game.getInstance().getUILayer().getBoom();
			// Places the circle centre on the bomb button at the bottom-left corner: 10 px from
			// the left edge and 50 px above the screen bottom.
			posButtonX = 10f+btnDaZhao.width()/2f;
			posButtonY = 854f-btnDaZhao.height()/2f-50;
			sizeCircleX = (btnDaZhao.width()+20) / 90.f;
			sizeCircleY = (btnDaZhao.height()+20) / 90.f;
			break;
		case shield:
			imFont = t3.image("pointFontShield");
			imButton = null;
			btnDaZhao = Game.getInstance().getUILayer().getShield();
			// Mirror of the bomb case, anchored 10 px from the right edge of the 480 px screen.
			posButtonX = 480f-btnDaZhao.width()/2f-10f;
			posButtonY = 854f-btnDaZhao.height()/2f-50;
			sizeCircleX = (btnDaZhao.width()+20) / 90.f;
			sizeCircleY = (btnDaZhao.height()+20) / 90.f;
			break;
		case slide:
			imFont = t3.image("pointFontSlide");
			imButton = null;
			break;
		case strengthen1:
			imFont = t3.image("pointFontStrengthen1");
			offsetY = -20;
			imButton = t3.image("strengthenUp");
			posButtonX = 417.5f;
			posButtonY = 720f;
			sizeCircleX = (imButton.getWidth()+20) / 90.f;
			sizeCircleY = (imButton.getHeight()+20) / 90.f;
			break;
		case strengthen2:
			imFont = t3.image("pointFontStrengthen2");
			offsetY = -50;
			imButton = t3.image("upgradeOn");
			posButtonX = 235.5216f;
			posButtonY = 627.8352f;
			sizeCircleX = (imButton.getWidth()+20) / 90.f;
			sizeCircleY = (imButton.getHeight()+20) / 90.f;
			break;
		case buy_gift:
			imFont = Graphics.getText(
					"　　最勇猛的战士也需要搭配最好的"
					+" 装备，星际II为您准备了最佳的通"
					+"关礼包，内容包含钻石x10000、护"
					+"盾x30、轰炸x30，领您在充满危险"
					+"的星空中，增添无上实力!\n"
					+"点击“立即购买”即表示确认同意"
					+"购买，￥24元",
					410, 200, 20, Layout.Alignment.ALIGN_NORMAL);
			// Pushes the longer purchase text 25 px down inside the panel.
			fontY = 25;

			closeX = 430;
			// The close and buy buttons keep their base X in closeX and buyX so that upDate can
			// shift them with the sliding panel.
			btnClose = new StateButton(closeX,400,t3.image("upCloseUp")){
				@Override
				public void state_change(int handle) {
					showPoint.this.dispatchEvent(new Event("point_close"));
				}
			};
			btnClose.setDownImage(t3.image("upCloseOn"));
			addChild(btnClose);
			
			buyX = 235;
			btnBuy = new StateButton(buyX,600,t3.image("actBuyUp")){
				@Override
				public void state_change(int handle) {
					showPoint.this.dispatchEvent(new Event("point_touch"));
				}
			};
			btnBuy.setDownImage(t3.image("actBuyOn"));
			addChild(btnBuy);
			break;
		default:
			break;
		}
		// The starting scales are kept as the lower bound of the pulse in upDate.
		sizeCircleMarkX = sizeCircleX;
		sizeCircleMarkY = sizeCircleY;
	}
	public PointType getPointType(){
		return _type;
	}
	public showPoint(PointType type){
		setSize(480, 854);
		setAnchorf(0, 0);
		setPosition(0, 0);
		imBg1 = t3.image("pointBG1");
		imBg2 = t3.image("pointBG2");
		imBg3 = t3.image("pointBG3");
		imCircle = t3.image("zhiYin_btn");
		setPointType(type);
	}
	@Override
	public void paint(Graphics g) {
		// While a delay is pending, the frame draws nothing at all.
		if(showDelayTime > 0)showDelayTime -= 0.001f*MainGame.lastTime();
		else{
			if(_type == PointType.service)
				g.drawImagef(imBg1, 0, 0, 0, 0, 1, 1, 0, -1);
			else if(_type == PointType.choosePlayer2 || _type == PointType.startGame)
				g.drawRect(0, 0, 480, 0, 0, 854, 480, 854, 0x60000000);
			else 
				g.drawRect(0, 0, 480, 0, 0, 854, 480, 854, 0xB4000000);
			
			if(imFont != null){
				// Panel pieces are drawn only when a text image exists, so choosePlayer2 and
				// startGame show just the dim, target and hand.
				g.drawImagef(imBg2, 339f+offsetX, 241f+offsetY, 0.5f, 0.5f, 1, 1, 0, -1);
				g.drawImagef(imBg3, 238f+offsetX, 504f+offsetY, 0.5f, 0.5f, 1, 1, 0, -1);
				g.drawImagef(imFont, 238f+offsetX, 493f+offsetY+fontY, 0.5f, 0.5f, 1, 1, 0, -1);
			}
			if(_type == PointType.service){
				String str = "游戏名称：星际2\n"
								+"应用类型：射击游戏\n"
								+"公司名称：示例软件工作室\n"
								+"客服电话：010-55501234-0\n"
								+"免责声明：本游戏版权归示例软件工作室所有，游"
								+"戏中的文字、图片等内容均为"
								+"游戏版权所有 者的个人态度"
								+"或者立场、炫彩互动(中国电信)"
								+"对此不承担任何法律责任。";
				g.drawText(str, 18, 250+offsetY+fontY, 444, 194, 20, 0xff44f8ff);
			}else{
				if(offsetX == 0){
					if(imButton != null){
						if(_type == PointType.startGame)
							g.drawImagef(imButton, posButtonX, posButtonY, 0.5f, 0.5f, 0.6f, 0.6f, 0, -1);
						else
							g.drawImagef(imButton, posButtonX, posButtonY, 0.5f, 0.5f, 1, 1, 0, -1);
					}
					if(btnDaZhao != null)
						btnDaZhao.paint(g, posButtonX, posButtonY);
					if(_type != PointType.buy_gift)g.drawImagef(imCircle, posButtonX, posButtonY, 0.5f, 0.5f, sizeCircleX, sizeCircleY, 0, -1);
				}
			}
			if(_type == PointType.choosePlayer2){
				float h = getHandOffset();
				// The portrait is drawn from its top-left corner at a fixed x of 23, not centred
				// on posButtonX.
				g.drawImagef(im_player1, 23, posButtonY-40, 0, 0, 0.9f, 0.9f, 0, -1);
				g.drawImagef(imHand, posButtonX+h+5, posButtonY-h-92, 0, 0, 1, 1, 0, -1);
			}
			if(_type == PointType.startGame){
				float h = getHandOffset();
				g.drawImagef(imHand, posButtonX+h, posButtonY-h-70, 0, 0, 1, 1, 0, -1);
			}
		}
	}
	/**
	 * 计算位置浮动
	 */
	private float getHandOffset(){
		if(handOffset < 10)handOffset += 0.5f;
		else handOffset = 0;
		// handOffset steps 0.5 per paint call and wraps after 10, so the result climbs from 0.5 to 4.5,
		// drops to 0, sinks to -5, then restarts at 0. The bob speed therefore follows the frame
		// rate, not elapsed time.
		return (handOffset<5) ? handOffset : (5-handOffset);
	}
	@Override
	public void upDate() {
		if(_type != PointType.service){
			if(offsetX < 0){
				// offsetX moves by the frame time and is clamped at 0; at 16 per frame it reaches
				// 0 from -480 in 30 frames.
				offsetX += MainGame.lastTime();
				if(offsetX > 0)offsetX = 0;
			}
			// Keeps the buy_gift buttons moving in step with the sliding panel.
			if(btnClose != null)btnClose.setX(closeX+offsetX);
			if(btnBuy != null)btnBuy.setX(buyX+offsetX);
			if(scaleStep == 0){
				// The circle grows by 0.0007 per time unit, about 0.0112 per 16-unit frame, until
				// it is 0.15 above its base scale.
				sizeCircleX += 0.0007f*MainGame.lastTime();
				sizeCircleY += 0.0007f*MainGame.lastTime();
				// Only the X scale is tested, and Y is clamped along with it, so both axes switch
				// direction together.
				if(sizeCircleX > sizeCircleMarkX+0.15f){
					sizeCircleX = sizeCircleMarkX+0.15f;
					sizeCircleY = sizeCircleMarkY+0.15f;
					scaleStep = 1;
				}
			}else{
				sizeCircleX -= 0.0007f*MainGame.lastTime();
				sizeCircleY -= 0.0007f*MainGame.lastTime();
				if(sizeCircleX < sizeCircleMarkX){
					sizeCircleX = sizeCircleMarkX;
					sizeCircleY = sizeCircleMarkY;
					scaleStep = 0;
				}
			}
		}

	}
	@Override
	public void action_end(int action) {

	}
	@Override
	public void this_event(int event) {

	}
	@Override
	public void child_event(int event, int id) {

	}
	@Override
	public void father_event(int event) {

	}
	@Override
	public boolean OnTouchPressed(int pointId, float x, float y) {
		return true;
	}
	@Override
	public boolean OnTouchMoved(int pointId, float x, float y) {
		return true;
	}
	@Override
	public boolean OnTouchReleased(int pointId, float x, float y) {
		// Taps are ignored during a delay or while the panel is still sliding in, and false is
		// returned in that case.
		if(showDelayTime > 0)return false;
		if(offsetX != 0)return false;
		if(_type == PointType.service){
			dispatchEvent(new Event("change"));
		}
		else if(_type == PointType.buy_gift){
			;
		}
		else{
			// Types with no target (pass, slide, choosePlayer2) accept a tap anywhere on the
			// screen.
			if(imButton == null && btnDaZhao == null){
				dispatchEvent(new Event("point_touch"));
			}
			else if(btnDaZhao != null){
				float halfWidth = btnDaZhao.width()/2f;
				float halfHeight = btnDaZhao.height()/2f;
				// Strict bounds: a box of the button's size centred on the circle position; a tap
				// exactly on the edge does not count.
				if(x > posButtonX-halfWidth && x < posButtonX+halfWidth && y > posButtonY-halfHeight && y < posButtonY+halfHeight)
					dispatchEvent(new Event("point_touch"));
			}else{
				float halfWidth = imButton.getWidth()/2f;
				float halfHeight = imButton.getHeight()/2f;
				if(x > posButtonX-halfWidth && x < posButtonX+halfWidth && y > posButtonY-halfHeight && y < posButtonY+halfHeight)
					dispatchEvent(new Event("point_touch"));
			}
		}
		// Returning true consumes the touch, so input does not reach anything underneath the
		// overlay.
		return true;
	}
	@Override
	public boolean KeyPressed(int keyCode, KeyEvent e) {
		return true;
	}
	@Override
	public boolean KeyReleased(int keyCode, KeyEvent e) {
		return true;
	}

}
