/*
 * Defines a turret enemy that descends 300 units from its spawn point, then stays put and fires
 * rotating bullet fans that grow denser over time. Two angles, angle and mirrorAngle, swing
 * between 45 and 135 in opposite directions. Each volley spawns bullets at 90-degree offsets from
 * both angles, and stage sets how many offsets are used. Health is 500 at every difficulty; update
 * pays the kill reward and collidesWith only applies damage.
 */
package com.game.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.b.a.bullet.Bullet;

public class SpinnerEnemy extends Enemy {
    float originX;
    /**
     * Swept opposite to angle from the same start of 90, so the two sum to 180 up to float
     * rounding and the fans mirror each other about 90.
     */
    float mirrorAngle;
    /**
     * Fan density from 0 to 3; tick advances it at 100, 150 and 200, and stage 3 has no exit.
     */
    int stage;
    float originY;
    int sweepDirection;
    int unusedCounter;
    int tick;
    /**
     * 0 while descending, then 1 once the target depth is reached; the firing block also accepts
     * 2.
     */
    int state;
    float unusedAngle;

    public SpinnerEnemy(float x, float y) {
        this.posY = y;
        this.posX = x;
        this.originX = this.posX;
        this.originY = this.posY;
        this.angle = 90;
        this.texture = GameState.screen.npc18Texture;
        this.kind = 1;
        this.height = this.texture.getHeight();
        this.width = this.texture.getWidth();
        this.health = 500;
        this.sweepDirection = 0;
        this.tick = 0;
        this.unusedCounter = 0;
        this.stage = 0;
        this.state = 0;
        this.unusedAngle = 0;
        this.mirrorAngle = 90;
    }

    @Override
    public void update() {
        if (this.state == 0) {
            this.posY += 0.4f * MainGame.getFrameDelta();
            // The target depth is relative to originY; an enemy spawned at y -100 stops descending
            // once posY reaches 200.
            if (this.posY >= this.originY + 300) {
                this.state = 1;
            }
        }
        if (this.state == 1 || this.state == 2) {
            // tick counts only firing-state calls, so stage timing starts when the descent ends.
            this.tick++;
            // sweep the two firing angles back and forth in opposite directions
            if (this.sweepDirection == 0) {
                this.angle += MainGame.getFrameDelta() * 0.1f;
                this.mirrorAngle -= MainGame.getFrameDelta() * 0.1f;
                // At 0.1 per frame-delta unit, a swing from 45 to 135 takes deltas summing to
                // about 900. The bound can be overshot by one step before the direction flips.
                if (this.angle >= 135) {
                    this.sweepDirection = 1;
                }
            } else if (this.sweepDirection == 1) {
                this.angle -= MainGame.getFrameDelta() * 0.1f;
                this.mirrorAngle += MainGame.getFrameDelta() * 0.1f;
                if (this.angle <= 45) {
                    this.sweepDirection = 0;
                }
            }
            // each stage fires more bullets per volley
            if (this.stage == 0) {
                // Stage 0 fires type-5 bullets opposite to the two angles; on tick 100 it still
                // fires its volley before switching.
                if (this.tick % 5 == 0) {
                    GameState.enemyBullets.spawn(5, this.posX, this.posY, this.angle + 180);
                    GameState.enemyBullets.spawn(5, this.posX, this.posY, this.mirrorAngle + 180);
                }
                if (this.tick >= 100) {
                    this.stage = 1;
                }
            } else if (this.stage == 1) {
                // Stages 1 to 3 fire type-4 bullets at 2, 3 and then 4 offsets of 90 degrees from
                // each angle, so volleys grow from 4 to 6 to 8 bullets.
                if (this.tick % 5 == 0) {
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.angle);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.angle + 90);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.mirrorAngle);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.mirrorAngle + 90);
                }
                if (this.tick >= 150) {
                    this.stage = 2;
                }
            } else if (this.stage == 2) {
                if (this.tick % 5 == 0) {
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.angle);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.angle + 90);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.angle + 180);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.mirrorAngle);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.mirrorAngle + 90);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.mirrorAngle + 180);
                }
                if (this.tick >= 200) {
                    this.stage = 3;
                }
            } else if (this.stage == 3) {
                if (this.tick % 5 == 0) {
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.angle);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.angle + 90);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.angle + 180);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.angle + 270);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.mirrorAngle);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.mirrorAngle + 90);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.mirrorAngle + 180);
                    GameState.enemyBullets.spawn(4, this.posX, this.posY, this.mirrorAngle + 270);
                }
            }
        }
        // The reward is added only while hasEnemyOnScreen() is true. With bonusRate 2 that adds
        // 0.08 score and 500 coins times coinRate / 250 * 2.
        if (this.health <= 0 && GameState.hasEnemyOnScreen()) {
            // Pays 250 coins times coinRate and 0.04 times bonusRate experience on each update
            // call that finds health at or below zero.
            GameState.experience += 0.04f * GameState.bonusRate;
            GameState.coinNum += 250 * GameState.coinRate;
        }
    }

    @Override
    public void draw(SpriteRenderer SpriteRenderer) {
        // Drawn with rotation 0, so the sweeping angle changes bullet directions, not the sprite.
        SpriteRenderer.drawImageScaled(this.texture, this.posX, this.posY, 0.5f, 0.5f,1f,1f, 0, this.tint);
    }

    @Override
    public boolean collidesWith(Collidable spaceObject) {
        // Every player shot type damages it; only main shots spawn an explosion and flash the
        // tint.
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
        return false;
    }

    /**
     * Box test on centre distances, using the sprite's full size.
     */
    public boolean overlaps(Bullet a) {
        return Math.abs(this.posX - a.x) <= Math.abs(this.width + a.hitWidth) / 2.0f
                && Math.abs(this.posY - a.y) <= Math.abs(this.height + a.hitHeight) / 2.0f;
    }
}
