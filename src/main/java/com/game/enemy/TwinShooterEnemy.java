/*
 * A lighter enemy that descends, sweeps side to side and fires pairs of parallel shots aimed at
 * the player every 30 sweep frames. update() aims, moves, fires, applies a recoil offset along the
 * aim and pays a smaller reward when health runs out. draw() shows the recoil but keeps the sprite
 * unrotated. collidesWith() and overlaps() apply damage by bullet type.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class TwinShooterEnemy extends Enemy {

    /**
     * This counter advances only during sweep phases 1 and 2, so the first pair fires 30 frames
     * after the descent ends.
     */
    int frames;

    boolean firing = false;
    int cooldown = 0;
    int aimState = 0;
    int movePhase = 0;
    float originX;
    float originY;
    float aimAngle;
    float offsetY;
    float offsetX;

    public TwinShooterEnemy(float posX, float posY) {
        // Levels 1 to 5 give 50 + 5 × (difficulty − 1) health, so level 5 gets 70. Any other level
        // leaves the inherited value.
        if (GameState.difficulty == 1) {
            this.health = 50f;
        } else if (GameState.difficulty == 2) {
            this.health = 55f;
        } else if (GameState.difficulty == 3) {
            this.health = 60f;
        } else if (GameState.difficulty == 4) {
            this.health = 65f;
        } else if (GameState.difficulty == 5) {
            this.health = 70f;
        }

        this.texture = GameState.screen.npc6Texture;
        this.kind = 2;

        this.firing = false;
        this.cooldown = 0;

        this.aimState = 0;
        this.movePhase = 0;

        this.posX = posX;
        this.originX = posX;
        this.posY = posY;
        this.originY = posY;
        this.aimAngle = -90f;
        this.height = texture.getHeight();
        this.width = texture.getWidth();
        this.offsetY = 0;
        this.offsetX = 0;
    }

    /**
     * A types A, B or C hit subtracts bulletDamage, spawns an explosion and may start a red flash.
     * H, E, D and G subtract their own damage values. The bullet is marked dead with alive = 0,
     * and false is returned regardless.
     */
    @Override
    public boolean collidesWith(Collidable other) {
        Bullet b = null;

        if (other.index == EventType.TYPE_B || other.index == EventType.TYPE_A || other.index == EventType.TYPE_C) {
            b = (Bullet) other;

            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, b.x, posY + height / 2);

                // red hit flash
                if (this.tint != 0xFFFF6666 && flashTimer <= 0) {
                    this.tint = 0xFFFF6666;
                }
            }
        } else if (other.index == EventType.TYPE_H) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageH;
            }
        } else if (other.index == EventType.TYPE_E) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageE;
            }
        } else if (other.index == EventType.TYPE_D) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageD;
            }
        } else if (other.index == EventType.TYPE_G) {
            b = (Bullet) other;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageG;
            }
        }

        return false;
    }

    @Override
    public void update() {
        // The aim is taken from the position before this frame's move, so both shots and the
        // recoil use that angle.
        aimAngle = MathUtil.angleBetween(posX, posY, GameState.playerX, GameState.playerY);

        if (movePhase == 0) {
            if ((posY += 0.4f * MainGame.getFrameDelta()) >= originY + 300) {
                movePhase = 1;
            }
        } else if (movePhase == 1) {
            // With delta 1, the sweep takes 2000 frames for the first 100-unit leg to the right.
            // After that, each 200-unit leg takes 4000 frames, and y rises or falls by 80 with it.
            posX += 0.05 * MainGame.getFrameDelta();
            posY += 0.02f * MainGame.getFrameDelta();
            if (posX >= originX + 100) {
                movePhase = 2;
            }
        } else if (movePhase == 2) {
            posX -= 0.05 * MainGame.getFrameDelta();
            posY -= 0.02f * MainGame.getFrameDelta();
            if (posX <= originX - 100) {
                movePhase = 1;
            }
        }

        if (movePhase == 1 || movePhase == 2) {
            frames++;
            // The pair fires at frames 30, 60, 90 and so on. Each pair's recoil lasts about six
            // frames, so it is over before the next pair fires.
            if (frames % 30 == 0) {
                firing = true;
                // Both shots share aimAngle but start 20 apart in x, so they fly in parallel
                // rather than converging.
                GameState.enemyBullets.spawn(7, posX + 10, posY + height / 2, aimAngle);
                GameState.enemyBullets.spawn(7, posX - 10, posY + height / 2, aimAngle);
            }
        }

        // recoil: push the offset away, then pull it back to rest
        if (firing) {
            if (aimState == 0) {
                offsetX -= 10 * Math.cos(MathUtil.toRadians(aimAngle));
                offsetY -= -10 * Math.sin(MathUtil.toRadians(aimAngle));

                // Two pushes of 10 take the offset to 20, which switches to the return. The return
                // then adds 5 per frame until the offset's projection on (cos, −sin) reaches 0,
                // after four frames when the aim is steady.
                if (MathUtil.distance((posX + offsetX), (posY + offsetY), posX, posY) >= 20f) {
                    aimState = 1;
                }
            } else if (aimState == 1) {
                offsetX += 5 * Math.cos(MathUtil.toRadians(aimAngle));
                offsetY += -5 * Math.sin(MathUtil.toRadians(aimAngle));

                if (offsetX * Math.cos(MathUtil.toRadians(aimAngle)) - offsetY * Math.sin(MathUtil.toRadians(aimAngle)) >= 0) {
                    offsetX = 0;
                    offsetY = 0;
                    firing = false;
                    aimState = 0;
                }
            }
        }

        if (health <= 0) {
            // Pays 0.01 × bonusRate and 50 × coinRate, but only while
            // hasEnemyOnScreen() is true.
            if (GameState.hasEnemyOnScreen()) {
                GameState.experience += (0.01f * GameState.bonusRate);
                GameState.coinNum += (50f * GameState.coinRate);
            }
        }
    }

    @Override
    public void draw(SpriteRenderer spriteRenderer) {
        // Rotation stays at 0 because aimAngle steers only the shots and the recoil, not the sprite.
        spriteRenderer.drawImageScaled(texture, posX + offsetX, posY + offsetY, 0.5f, 0.5f, 1, 1, 0, tint);
    }

    /**
     * A box overlap on centre distances. A hit needs |posX − b.x| ≤ (width + hitWidth) / 2 and the
     * same test on y with heights, and touching edges count as a hit.
     */
    public boolean overlaps(Bullet b) {
        if (Math.abs(posX - b.x) <= Math.abs(width + b.hitWidth) / 2) {
            if (Math.abs(posY - b.y) <= Math.abs(height + b.hitHeight) / 2) {
                return true;
            }
        }
        return false;
    }
}
