/*
 * A mission banner: the "mission" image slides in from the left and the current stage number from
 * the right while fading in over 20 updates. It holds until update 50, then slides back and fades
 * out until update 70, when it is destroyed.
 */
package com.cymevo.template.game.effect;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.zalbenia.star2015.tt;

public class MissionStartEffect extends effectBase {
	private int status = 0;
	private int alpha = 0;
	private int time = 0;
	private Image missionImg = t3.image("mission");
	private Image numberImg = t3.image("bluenumN");
	private float textX,numberX;
	private float textStep = 10.5f,numStep = 8.5f;//动画步进
		
	
	@Override
	public void init(float x, float y)
	{
		 // Only its own fields are reset here; the drawing positions come from textX, numberX and
		 // a fixed y of 213.
		 this.isDestroy = false;
		 alpha = 0;
		 status = 0;
		 textX = 0;
		 numberX = 480;
		 time = 0;
		 
		 //判断关卡
		 if(tt.guankaNumNow<10)
		 {
			// Over 20 updates the text reaches x 210 and the number 480-170 = 310; for stage 10
			// and up they stop at 200 and 320.
			textStep = 10.5f;
			numStep = 8.5f;
		 }
		 else
		 {
			textStep = 10f;
			numStep = 8f;
		 }
	}

	
	@Override
	public void paint(Graphics g) {		
		int color = (alpha<<24)|0xffffff;
		g.drawImagef(missionImg, textX, 213, 0.5f,0.5f,1.0f,1.0f,0.0f,color);
		g.drawNumber(numberImg,numberX,213,0.5f,0.5f,1.0f,1f,0.0f,tt.guankaNumNow,0,color);
	}
	
	@Override
	public  void update()
	{	
		time++;
		switch(status)
		{
			case 0:
				// 13*20 = 260, so alpha reaches the 255 cap within the slide-in.
				alpha +=13;
				if(alpha > 255) alpha = 255;
				textX += textStep;
				numberX -= numStep;
				if(time == 20)
				{
					status = 1;
				}
				break;
			case  1:
				 if(time == 50)
				 {
					 status = 2;
				 }
				 break;
			case  2:
				// The time check comes before moving, so the slide-out moves on updates 51 to 69,
				// taking the text back to 210-19*10.5 = 10.5 and alpha down to 8.
				if(time == 70)
				{
					 this.isDestroy = true;
					 break;
				}
				alpha -= 13;
				if(alpha < 0) alpha = 0;
				textX -= textStep;
				numberX += numStep;
		}
	}
}
