/*
 * Defines an enemy whose drawn scale grows and shrinks, and whose scale decides which shots can
 * hurt it: main, wing, beam and bonus shots at 0.6 or more, only missiles below. Pattern 1 loops
 * in place through four phases of growing, firing and shrinking. Pattern 2 grows while descending,
 * then sweeps between x 80 and x 400 on a 350-call firing cycle. update pays the kill reward and
 * collidesWith only applies damage; the hit box comes from the texture size and ignores scale.
 */
package com.game.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.b.a.bullet.Bullet;

/**
 * Enemy that pulses in scale and can only be hit by missiles while small.
 */
public class PulsingEnemy extends Enemy {
    /**
     * Step within the current pattern's cycle; pattern 1 uses 0 to 3, pattern 2 uses 0 and 1.
     */
    int phase;
    float scale;
    /**
     * Pattern 2 sweep heading: 0 moves right toward x 400, 1 moves left toward x 80.
     */
    int direction;
    /**
     * Counts update calls once the enemy is fully grown in a firing phase; the firing schedule
     * reads it and each phase end resets it.
     */
    int timer;
    float pattern;

    public PulsingEnemy(float x, float y, float pattern) {
        this.pattern = pattern;
        this.timer = 0;
        // Starts at scale 0, so it is drawn invisible and is hittable only by missiles until
        // it grows to 0.6.
        this.scale = 0.0f;
        // Health rises by 10 per difficulty level, from 40 to 80.
        if (GameState.difficulty == 1) {
            this.health = 40;
        } else if (GameState.difficulty == 2) {
            this.health = 50;
        } else if (GameState.difficulty == 3) {
            this.health = 60;
        } else if (GameState.difficulty == 4) {
            this.health = 70;
        } else if (GameState.difficulty == 5) {
            this.health = 80;
        }
        this.texture = GameState.screen.npc10Texture;
        this.kind = 2;
        this.posX = x;
        this.posY = y;
        this.phase = 0;
        this.direction = 0;
        this.width = texture.getWidth();
        this.height = texture.getHeight();
    }

    @Override
    public void update() {
        if (this.pattern == 1) {
            if (this.phase == 0) {
                // Grows at 0.001 per frame-delta unit, so from 0 it passes 1.0 after deltas
                // summing to about 1000; only then does timer count.
                if (this.scale <= 1.0f) {
                    this.scale += 0.001 * MainGame.getFrameDelta();
                } else {
                    this.timer++;
                    // Fires a pair at 260 and 280 on timer 30, 60 and 90. Calls 101 to 119 do
                    // nothing, and call 120 starts the shrink.
                    if (this.timer <= 100 && this.timer % 30 == 0) {
                        GameState.enemyBullets.spawn(3, this.posX, this.posY + this.height / 2.0f, 260);
                        GameState.enemyBullets.spawn(3, this.posX, this.posY + this.height / 2.0f, 280);
                    } else if (this.timer >= 120) {
                        this.phase = 1;
                        this.timer = 0;
                    }
                }
            } else if (this.phase == 1) {
                // Shrinking below 0.5 takes the enemy under the 0.6 threshold, so for a while only
                // missiles can damage it.
                if (this.scale >= 0.5f) {
                    this.scale -= 0.0005f * MainGame.getFrameDelta();
                } else {
                    this.phase = 2;
                }
            } else if (this.phase == 2) {
                // Regrows at a fifth of the first rate; once full, it fires only at timer 40 and
                // 80 before shrinking again.
                if (this.scale <= 1.0f) {
                    this.scale += 0.0002f * MainGame.getFrameDelta();
                } else {
                    this.timer++;
                    if (this.timer <= 100 && this.timer % 40 == 0) {
                        GameState.enemyBullets.spawn(3, this.posX, this.posY + this.height / 2.0f, 260);
                        GameState.enemyBullets.spawn(3, this.posX, this.posY + this.height / 2.0f, 280);
                    } else if (this.timer >= 120) {
                        this.phase = 3;
                        this.timer = 0;
                    }
                }
            } else if (this.phase == 3) {
                // Slowest shrink, at 0.0001, after which the cycle restarts at phase 0; scale
                // never falls back to 0 after the first growth.
                if (this.scale >= 0.5f) {
                    this.scale -= 0.0001 * MainGame.getFrameDelta();
                } else {
                    this.phase = 0;
                }
            }
        } else if (this.pattern == 2) {
            if (this.phase == 0) {
                if (this.scale <= 1.0f) {
                    // Descends at 0.08 per frame-delta unit while growing. Once scale passes 1.0
                    // it never shrinks, so missiles can no longer hurt it.
                    this.posY += 0.08f * MainGame.getFrameDelta();
                    this.scale += 0.0003f * MainGame.getFrameDelta();
                } else {
                    this.phase = 1;
                }
            } else if (this.phase == 1) {
                if (this.direction == 0) {
                    this.posX += 0.05f * MainGame.getFrameDelta();
                    if (this.posX >= 400) {
                        this.direction = 1;
                    }
                } else if (this.phase == 1) {
                    this.posX -= 0.05f * MainGame.getFrameDelta();

                    if (this.posX <= 80) {
                        this.direction = 0;
                    }
                }

                this.timer++;
                // Each 350-call cycle fires paired type-3 shots at timer 40 and 80, then type-1
                // shots at 240 from 10 either side of centre at 175, 200, 225 and 250; the timer
                // resets at 350.
                if (this.timer <= 100 && this.timer % 40 == 0) {
                    GameState.enemyBullets.spawn(3, this.posX, this.posY + this.height / 2.0f, 260);
                    GameState.enemyBullets.spawn(3, this.posX, this.posY + this.height / 2.0f, 280);
                } else if (this.timer > 150 && this.timer <= 250 && this.timer % 25 == 0) {
                    GameState.enemyBullets.spawn(1, this.posX + 10, this.posY + this.height / 2.0f, 240);
                    GameState.enemyBullets.spawn(1, this.posX - 10, this.posY + this.height / 2.0f, 240);
                } else if (this.timer >= 350) {
                    this.timer = 0;
                }
            }
        }
        // Adds 150 coins times coinRate and 0.015 times bonusRate experience on each update call
        // that sees health at or below zero while GameState.hasEnemyOnScreen() is true.
        if (this.health <= 0 && GameState.hasEnemyOnScreen()) {
            GameState.experience += 0.015f * GameState.bonusRate;
            GameState.coinNum += 150 * GameState.coinRate;
        }
    }

    @Override
    public void draw(SpriteRenderer SpriteRenderer) {
        // Scale applies to both axes with no rotation; at scale 0 the sprite is drawn with no
        // size.
        SpriteRenderer.drawImageScaled(this.texture, this.posX, this.posY, 0.5f, 0.5f,this.scale,this.scale, 0, this.tint );
    }

    @Override
    public boolean collidesWith(Collidable spaceObject) {
        // while shrunk below 0.6 only missiles can hit it
        if (this.scale >= 0.6f) {
            // At this size missiles are not matched, so they pass through with no effect.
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
            }
        } else {
            // Only missiles count here; other shots pass through with their alive flag untouched.
            if (spaceObject.index == EventType.MISSILE) {
                Bullet bu = (Bullet) spaceObject;
                if (overlaps(bu)) {
                    bu.alive = 0;
                    this.health -= GameState.groundShotDamage;
                }
            }
        }
        return false;
    }

    public boolean overlaps(Bullet a) {
        // Uses the unscaled texture size, so a shrunk enemy keeps its full-size hit box.
        return Math.abs(this.posX - a.x) <= Math.abs(this.texture.getWidth() + a.hitWidth) / 2.0f
                && Math.abs(this.posY - a.y) <= Math.abs(this.texture.getHeight() + a.hitHeight) / 2.0f;
    }
}
