/*
 * A low-health enemy that crosses the screen in one of six directions given by dir and fires a
 * single ring of ten bullets shortly after passing an inner line. It is given zero health once it
 * moves past x -50 or 530. update checks the line, moves and then shoots, in that order. draw
 * picks a rotation from the same direction value, and collidesWith lowers health and pays the kill
 * reward itself.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class WaveMover extends Enemy {
    /**
     * 1 and 2 move left and right, 3 and 4 down-left and down-right, 5 and 6 up-left and up-right.
     * Any other value neither moves nor draws.
     */
    float direction;
    boolean spawnPending;
    /**
     * Counts the frames spent past the inner line. spawnPending is set when it reaches 2 and is
     * cleared by the shot in the same update.
     */
    int framesPastLine;
    public WaveMover(float x, float y, float dir){
        super();
        texture = GameState.screen.npc20Texture;
        posX = x;
        posY = y;
        direction = dir;
        width = texture.getWidth();
        height = texture.getHeight();
        // A difficulty outside 1–5 leaves health as set by the Enemy constructor.
        if(GameState.difficulty==1) {
            health = 20;
        }
        else if(GameState.difficulty==2) {
            health = 25;
        }
        else if(GameState.difficulty==3) {
            health= 30;
        }
        else if(GameState.difficulty==4) {
            health= 35;
        }
        else if(GameState.difficulty==5) {
            health= 40;
        }
        kind = 2;
        spawnPending = false;
        framesPastLine = 0;
    }

    @Override
    public void update() {
        // odd directions travel left, even ones right; fire once on the second frame past the inner line
        if (direction % 2 == 1.0f) {
            // Left-moving enemies count once x is at or below 380 and right-moving ones once x is
            // at or above 100. An enemy spawned already past its line fires on its second update.
            if (posX <= 380) {
                // framesPastLine keeps rising every frame past the line, so ==2 holds exactly once.
                // The check uses the position before this frame's move.
                framesPastLine++;
                if (framesPastLine == 2)
                    spawnPending = true;
            }
        } else {
            if (posX >= 100) {
                framesPastLine++;
                if (framesPastLine == 2)
                    spawnPending = true;
            }
        }

        if (direction == 1) {
            posX -= MainGame.getFrameDelta() * 0.12f;
            // Leaving past -50 or 530 only zeroes health. Since the reward is paid in
            // collidesWith, an enemy that leaves this way earns nothing.
            if (posX <= -50)
                health = 0;
        } else if (direction == 2) {
            posX += MainGame.getFrameDelta() * 0.12f;
            if (posX >= 530)
                health = 0;
        } else if (direction == 3) {
            // 0.87 and 0.5 are about cos 30° and sin 30°, so diagonal moves keep the 0.12 speed on
            // a 30° slope. A frame delta of 16 moves x by about 1.67 and y by 0.96.
            posX -= MainGame.getFrameDelta() * 0.12f * 0.87f;
            posY += MainGame.getFrameDelta() * 0.12f * 0.5f;
            if (posX <= -50)
                health = 0;
        } else if (direction == 4) {
            posX += MainGame.getFrameDelta() * 0.12f * 0.87f;
            posY += MainGame.getFrameDelta() * 0.12f * 0.5f;
            if (posX >= 530)
                health = 0;
        } else if (direction == 5) {
            posX -= MainGame.getFrameDelta() * 0.12f * 0.87f;
            posY -= MainGame.getFrameDelta() * 0.12f * 0.5f;
            if (posX <= -50)
                health = 0;
        } else if (direction == 6) {
            posX += MainGame.getFrameDelta() * 0.12f * 0.87f;
            posY -= MainGame.getFrameDelta() * 0.12f * 0.5f;
            if (posX >= 530)
                health = 0;
        }
            // The shot comes after the move, from the new position, as 10 bullets at 0, 36, …,
            // 324.
            if (spawnPending) {
                spawnPending = false;
                for (int i = 0; i < 10; i++) {
                    GameState.enemyBullets.spawn(5, posX, posY + height / 2, i * 36);
                }
            }
        }

    @Override
    public void draw(SpriteRenderer r) {
        // The rotation follows the direction: ±90 for horizontal, ±60 for downward and ±120 for
        // upward paths, negative for the right-moving even directions.
        if (direction == 1)
            r.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1, 1, 90, tint);
        else if (direction == 2)
            r.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1, 1, -90, tint);
        else if (direction == 3)
            r.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1, 1, 60, tint);
        else if (direction == 4)
            r.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1, 1, -60, tint);
        else if (direction == 5)
            r.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1, 1, 120, tint);
        else if (direction == 6)
            r.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1, 1, -120, tint);
    }
    public boolean overlaps(Bullet b){
        // Centre-to-centre box test: a hit needs |dx| at most half of width plus hitWidth, and
        // |dy| at most half of height plus hitHeight.
        return Math.abs(posX - b.x) <= Math.abs(width+b.hitWidth)/2 &&
                Math.abs(posY - b.y) <= Math.abs(height+b.hitHeight)/2;
    }
    @Override
    public boolean collidesWith(Collidable e) {
        // Each branch consumes the bullet and subtracts that type's damage. When health is then at
        // or below zero, it adds experience and coins if GameState.hasEnemyOnScreen() is true.
        // Only contact bullets also spawn an explosion and set the red tint.
        if (e.index == EventType.CONTACT_B || e.index == EventType.CONTACT_A || e.index == EventType.CONTACT_C) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive=0;
                this.health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, b.x, posY+height/2);
                if (tint != 0xFFFF6666 && flashTimer <= 0) {
                    tint = 0xFFFF6666;
                }if (health <= 0) {
                    if (GameState.hasEnemyOnScreen()) {
                        GameState.experience += 0.01f * GameState.bonusRate;
                        GameState.coinNum += 50.0f * GameState.coinRate;
                    }
                }

            }
        } else if (e.index == EventType.BULLET_H) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive=0;
                this.health -= GameState.damageH;
                if (health <= 0) {
                    if (GameState.hasEnemyOnScreen()) {
                        GameState.experience += 0.01f * GameState.bonusRate;
                        GameState.coinNum += 50.0f * GameState.coinRate;
                    }
                }
            }
        } else if (e.index == EventType.BULLET_E) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive=0;
                this.health -= GameState.damageE;
                if (health <= 0) {
                    if (GameState.hasEnemyOnScreen()) {
                        GameState.experience += 0.01f * GameState.bonusRate;
                        GameState.coinNum += 50.0f * GameState.coinRate;
                    }
                }
            }
        } else if (e.index == EventType.BULLET_D) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageD;
                if (health <= 0) {
                    if (GameState.hasEnemyOnScreen()) {
                        GameState.experience += 0.01f * GameState.bonusRate;
                        GameState.coinNum += 50.0f * GameState.coinRate;
                    }
                }
            }
        } else if (e.index == EventType.BULLET_G) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageG;
                if (health <= 0) {
                    if (GameState.hasEnemyOnScreen()) {
                        GameState.experience += 0.01f * GameState.bonusRate;
                        GameState.coinNum += 50.0f * GameState.coinRate;
                    }
                }
            }
        }
        // Always false, whatever the bullet type or outcome.
        return false;
    }
}
