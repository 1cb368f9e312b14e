/*
 * Defines a heavier enemy that drops onto the screen, then sweeps sideways between x 80 and x 400
 * while sinking ever more slowly. It fires only during sweeps that follow its first pause. update
 * is a state machine banded by position: above y 0 it descends; between 0 and 500 it follows
 * pattern 1 or 2 using mode, speed and phaseCounter; below 500 it drifts off and zeroes its own
 * health at 850. collidesWith only subtracts damage, so a kill is rewarded on the next update
 * call.
 */
package com.game.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.b.a.bullet.Bullet;

import java.util.Random;

public class MovingEnemy extends Enemy {
    /**
     * Vertical step per call in the sweep band. It is added to posY without frame-delta scaling
     * and decays by 0.0008 per frame-delta unit, so from 1 it reaches 0 after deltas summing to
     * 1250.
     */
    float speed;
    int tick;
    /**
     * 0 or 1, the edge the current sweep heads toward; pattern 1 starts leftward, pattern 2
     * rightward.
     */
    int mode;
    float originX;
    float originY;
    Random random;
    /**
     * 1 or 2 selects the sweep order; any other value leaves the enemy still once it is inside the
     * 0 to 500 band.
     */
    float pattern;
    /**
     * Gates firing. It starts false and turns true only when a dwell at an edge ends, so the first
     * sweep and every dwell are silent.
     */
    boolean active;
    /**
     * Counts update calls spent clamped at an edge; after 100 such calls the enemy reverses.
     */
    int phaseCounter;
    int burstIndex;

    public MovingEnemy(float x, float y, float pattern) {
        this.posY = y;
        this.posX = x;
        this.originX = this.posX;
        this.originY = this.posY;
        this.angle = 90;
        this.kind = 1;
        this.texture = GameState.screen.npc19Texture;
        this.height = this.texture.getHeight();
        this.width = this.texture.getWidth();
        // Health rises by 10 per difficulty level, from 100 to 140.
        if (GameState.difficulty == 1) {
            this.health = 100;
        } else if (GameState.difficulty == 2) {
            this.health = 110;
        } else if (GameState.difficulty == 3) {
            this.health = 120;
        } else if (GameState.difficulty == 4) {
            this.health = 130;
        } else if (GameState.difficulty == 5) {
            this.health = 140;
        }
        this.burstIndex = 0;
        this.tick = 0;
        this.phaseCounter = 0;
        this.mode = 0;
        this.random = new Random();
        this.pattern = pattern;
        this.speed = 1;
        this.active = false;
    }

    @Override
    public void update() {
        // While above y 0 the enemy only descends, at 0.4 per frame-delta unit.
        if (this.posY < 0) {
            this.posY += 0.4f * MainGame.getFrameDelta();
        } else if (this.posY >= 0 && this.posY <= 500) {
            if (this.pattern == 1) {
                if (this.mode == 0) {
                    this.posX -= 0.3f * MainGame.getFrameDelta();
                    this.posY += speed;
                    this.speed -= MainGame.getFrameDelta() * 0.0008f;
                    if (this.speed <= 0) {
                        this.speed = 0;
                    }
                    // At x 80 the enemy is held in place and stops firing. After 100 calls it
                    // turns right with speed reset to 1, which restarts its downward drift.
                    if (this.posX <= 80) {
                        this.active = false;
                        posX = 80;
                        this.phaseCounter++;
                        if (this.phaseCounter >= 100) {
                            this.mode = 1;
                            this.speed = 1;
                            this.phaseCounter = 0;
                            this.active = true;
                        }
                    }
                } else if (this.mode == 1) {
                    this.posX += 0.3f * MainGame.getFrameDelta();
                    this.posY += speed;
                    this.speed -= MainGame.getFrameDelta() * 0.0008f;
                    if (this.speed <= 0) {
                        this.speed = 0;
                    }
                    if (this.posX >= 400) {
                        this.active = false;
                        posX = 400;
                        this.phaseCounter++;
                        if (this.phaseCounter >= 100) {
                            this.mode = 0;
                            this.speed = 1;
                            this.phaseCounter = 0;
                            this.active = true;
                        }
                    }
                }
            } else if (this.pattern == 2) {
                // Pattern 2 is pattern 1 with the first sweep going right. It clamps posX after
                // the counter check, which gives the same result.
                if (this.mode == 0) {
                    this.posX += 0.3f * MainGame.getFrameDelta();
                    this.posY += speed;
                    this.speed -= MainGame.getFrameDelta() * 0.0008f;
                    if (this.speed <= 0) {
                        this.speed = 0;
                    }
                    if (this.posX >= 400) {
                        this.active = false;
                        this.phaseCounter++;
                        if (this.phaseCounter >= 100) {
                            this.mode = 1;
                            this.speed = 1;
                            this.phaseCounter = 0;
                            this.active = true;
                        }
                        posX = 400;
                    }
                } else if (this.mode == 1) {
                    this.posX -= 0.3f * MainGame.getFrameDelta();
                    this.posY += speed;
                    this.speed -= MainGame.getFrameDelta() * 0.0008f;
                    if (this.speed <= 0) {
                        this.speed = 0;
                    }
                    if (this.posX <= 80) {
                        this.active = false;
                        this.phaseCounter++;
                        if (this.phaseCounter >= 100) {
                            this.active = true;
                            this.mode = 0;
                            this.speed = 1;
                            this.phaseCounter = 0;
                        }
                        posX = 80;
                    }
                }
            }
        } else if (this.posY > 500) {
            // Past y 500 the enemy stops firing and sinks at 0.1 per frame-delta unit; at 850
            // health is set to 0.
            this.active = false;
            this.posY += 0.1f * MainGame.getFrameDelta();
            if (this.posY >= 850) {
                this.health = 0;
            }
        }
        // fire while sweeping across the screen
        if (this.active) {
            this.tick++;
            // Every 5th active call fires one type-21 bullet at -90, from below the sprite centre.
            if (this.tick % 5 == 0) {
                GameState.enemyBullets.spawn(21, this.posX, this.posY + this.height / 2.0f, -90);
            }
        }
        // An enemy zeroed after drifting out below the screen escaped and pays nothing.
        if (this.health <= 0 && this.posY < 800 && GameState.hasEnemyOnScreen()) {
            GameState.experience += 0.01f * GameState.bonusRate;
            GameState.coinNum += 50 * GameState.coinRate;
        }
    }

    @Override
    public void draw(SpriteRenderer SpriteRenderer) {
        // Drawn centred at full scale; angle stays 90, so the rotation argument is 0.
        SpriteRenderer.drawImageScaled(this.texture, this.posX, this.posY, 0.5f, 0.5f,1f,1f, -this.angle + 90, this.tint);
    }

    @Override
    public boolean collidesWith(Collidable spaceObject) {
        // Damage is applied here without a reward, and update pays it when it next sees health at
        // or below zero. As in the other branches, a matching index is cast to Bullet.
        if (spaceObject.index == EventType.MAIN_SHOT_SIDE || spaceObject.index == EventType.MAIN_SHOT
                || spaceObject.index == EventType.MAIN_SHOT_SPREAD) {
            Bullet bu = (Bullet) spaceObject;
            if (overlaps(bu)) {
                bu.alive = 0;
                this.health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, bu.x, this.posY + this.height / 2.0f);
                // flash red when hit
                if (this.tint != -39322 && this.flashTimer <= 0) {
                    this.tint = -39322;
                }
            }
        } else if (spaceObject.index == EventType.WING_SHOT) {
            Bullet bu = (Bullet) spaceObject;
            if (overlaps(bu)) {
                bu.alive = 0;
                this.health -= GameState.wingmanDamage;
            }
        } else if (spaceObject.index == EventType.BEAM_SHOT) {
            Bullet bu = (Bullet) spaceObject;
            if (overlaps(bu)) {
                bu.alive = 0;
                this.health -= GameState.laserDamage;
            }
        } else if (spaceObject.index == EventType.BONUS_SHOT) {
            Bullet bu = (Bullet) spaceObject;
            if (overlaps(bu)) {
                bu.alive = 0;
                this.health -= GameState.bonusShotDamage;
            }
        } else if (spaceObject.index == EventType.MISSILE) {
            Bullet bu = (Bullet) spaceObject;
            if (overlaps(bu)) {
                bu.alive = 0;
                this.health -= GameState.groundShotDamage;
            }
        }
        // Always false; the effects are the changes to the bullet and to health.
        return false;
    }

    /**
     * Box test on centre distances, using the sprite size and the bullet's hit size.
     */
    public boolean overlaps(Bullet a) {
        return Math.abs(this.posX - a.x) <= Math.abs(this.width + a.hitWidth) / 2.0f
                && Math.abs(this.posY - a.y) <= Math.abs(this.height + a.hitHeight) / 2.0f;
    }
}
