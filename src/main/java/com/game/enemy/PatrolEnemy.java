/*
 * Drives one enemy that drops into the play field, then sways from side to side and stops now and
 * then to fire fan-shaped volleys, while taking damage from several kinds of player projectile.
 * update runs phase 0 (descent) and then phases 1 and 2 (sway). It counts sway ticks to start a
 * firing burst and pays rewards once health is gone. collidesWith tests overlap through hitsBullet
 * and subtracts the damage for that projectile type. Position, health, texture and tint come from
 * Enemy. Difficulty, damage values, pools and reward counters are read from GameState.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

/**
 * Patrolling enemy
 */
public class PatrolEnemy extends Enemy {
    /**
     * Counts update calls spent swaying while not firing; every 100th one starts a burst.
     */
    int moveTicks;

    /**
     * 0 while descending, then toggles between 1 (x rising) and 2 (x falling) for the rest of the
     * enemy's life.
     */
    int phase;
    /**
     * Spawn point: the descent ends once posY reaches baseY + 200, and the sway turns at baseX +
     * 100 and baseX - 100.
     */
    float baseX;
    float baseY;
    float reserved;

    /**
     * While true, movement and moveTicks freeze and fireTimer advances instead.
     */
    boolean firing;
    int fireTimer;

    public PatrolEnemy(float x, float y) {
        this.posX = (x);
        this.baseX = x;
        this.posY = (y);
        this.baseY = y;
        this.phase = 0;
        // Health grows by 10 per difficulty step: 1 gives 120, 3 gives 140 and 5 gives 160. Any
        // other value falls back to 120.
        if (GameState.difficulty == 1) {
            this.health = (120f);
        } else if (GameState.difficulty == 2) {
            this.health = (130f);
        } else if (GameState.difficulty == 3) {
            this.health = (140f);
        } else if (GameState.difficulty == 4) {
            this.health = (150f);
        } else if (GameState.difficulty == 5) {
            this.health = (160f);
        } else {
            this.health = (120f);
        }
        this.angle = (0f);
        this.texture = GameState.screen.npc13Texture;
        // The hit box is the full texture size, which hitsBullet compares against each bullet's
        // hitWidth and hitHeight.
        this.height = this.texture.getHeight();
        this.width = this.texture.getWidth();
        this.reserved = 0f;
        this.firing = false;
        this.fireTimer = 0;
        this.kind = 1;
    }

    @Override
    public void update() {
        if (!firing) {
            if (phase == 0) {
                this.posY += 0.4f * MainGame.getFrameDelta();
                if (this.posY >= baseY + 200f) {
                    phase = 1;
                }
            } else if (phase == 1) {
                // posY moves 0.02 for each 0.05 of x, so a 100-unit run shifts it by 40. The sway
                // starts at baseX, so the legs are +100, then -200, then +200, and posY rocks
                // between about 40 above and 40 below where the descent ended. 0.05 is a double,
                // and the compound assignment narrows the result back to float.
                posX += 0.05 * MainGame.getFrameDelta();
                posY += 0.02f * MainGame.getFrameDelta();
                if (this.posX >= baseX + 100f) {
                    phase = 2;
                }
            } else if (phase == 2) {
                this.posX -= 0.05 * MainGame.getFrameDelta();
                this.posY -= 0.02f * MainGame.getFrameDelta();
                if (this.posX <= baseX - 100f) {
                    phase = 1;
                }
            }

            // Ticks are counted only during the sway, so the first burst comes 100 sway updates
            // after the descent ends.
            if (phase == 1 || phase == 2) {
                moveTicks++;
                if (moveTicks % 100 == 0) {
                    this.firing = true;
                }
            }
        }

        if (firing) {
            fireTimer++;
            // Volleys go out when fireTimer is 1, 41, 81 and 121, four in all. At 130 neither
            // branch runs, and at 131 the timer resets and movement resumes on the next call.
            if (fireTimer < 130) {
                if (fireTimer % 40 == 1) {
                    // Five bullets form a V: one on the centre line at posY + height/2, and pairs
                    // 30 and 60 to each side, with y lowered by 20 for every 30 sideways.
                    GameState.enemyBullets.spawn(1, this.posX, this.posY + this.height / 2.0f, 0f);
                    GameState.enemyBullets.spawn(1, this.posX + 30f, this.posY + this.height / 2.0f - 20f, 0f);
                    GameState.enemyBullets.spawn(1, this.posX + 60f, this.posY + this.height / 2.0f - 40f, 0f);
                    GameState.enemyBullets.spawn(1, this.posX - 30f, this.posY + this.height / 2.0f - 20f, 0f);
                    GameState.enemyBullets.spawn(1, this.posX - 60f, this.posY + this.height / 2.0f - 40f, 0f);
                }
            } else if (fireTimer > 130) {
                fireTimer = 0;
                this.firing = false;
            }
        }

        // Pays 0.02 × bonusRate energy and 100 × coinRate coins, but only when hasEnemyOnScreen()
        // is true. The super bullet branch pays half of this at the moment of its hit.
        if (this.health <= 0f) {
            if (GameState.hasEnemyOnScreen()) {
                GameState.experience += GameState.bonusRate * 0.02f;
                GameState.coinNum += GameState.coinRate * 100;

            }
        }

    }

    @Override
    public void draw(SpriteRenderer spriteRenderer) {
        spriteRenderer.drawImageScaled(this.texture, this.posX, this.posY, 0.5f, 0.5f, 1.0f, 1.0f, 0f, tint);
    }

    /**
     * Treats both positions as box centres. A hit needs each axis distance to be no more than half
     * the summed sizes; for example, width 80 and hitWidth 20 allow |dx| up to 50. Boxes whose
     * edges just touch count as a hit.
     */
    public boolean hitsBullet(Bullet bullet) {

        if (Math.abs(this.posX - bullet.x) <= Math.abs(this.width + bullet.hitWidth) / 2.0f
                && Math.abs(this.posY - bullet.y) <= Math.abs(this.height + bullet.hitHeight) / 2.0f) {
            return true;
        }
        return false;
    }

    @Override
    public boolean collidesWith(Collidable entity) {
        // Always returns false, whatever it hits; each hit works only through this enemy's health
        // and the bullet's alive flag, which is set to 0. Every listed index is cast to Bullet,
        // and the cast throws for any other type. Other indices are ignored.
        if (entity.index == EventType.PLAYER_BULLET_2 || entity.index == EventType.PLAYER_BULLET_1
                || entity.index == EventType.PLAYER_BULLET_3) {
            Bullet bullet = (Bullet) entity;
            if (hitsBullet(bullet)) {
                bullet.alive = 0;
                this.health -= GameState.bulletDamage;
                // The explosion takes the bullet's x but the enemy's posY + height/2.
                GameState.explosions.spawn(4, bullet.x, this.posY + this.height / 2.0f);
                // Only the three primary player bullet kinds trigger the tint; the other
                // projectile kinds below never change it.
                if (tint != -39322 && flashTimer <= 0) {
                    tint = -39322;
                }

            }
        } else if (entity.index == EventType.SUPER_BULLET) {
            Bullet bullet = (Bullet) entity;
            if (hitsBullet(bullet)) {
                bullet.alive = 0;
                this.health -= GameState.bombDamage;
                if (this.health <= 0f) {
                    if (GameState.hasEnemyOnScreen()) {
                        GameState.experience += 0.01f * GameState.bonusRate;
                        GameState.coinNum += 50.0f * GameState.coinRate;

                    }
                }
            }
        } else if (entity.index == EventType.MISSILE) {
            // Missile, wingman and laser hits only remove the bullet and subtract their own
            // damage, with no explosion, tint or reward.
            Bullet bullet = (Bullet) entity;
            if (hitsBullet(bullet)) {
                bullet.alive = 0;
                this.health -= GameState.missileDamage;
            }
        } else if (entity.index == EventType.WINGMAN_BULLET) {
            Bullet bullet = (Bullet) entity;
            if (hitsBullet(bullet)) {
                bullet.alive = 0;
                this.health -= GameState.wingmanDamage;
            }
        } else if (entity.index == EventType.LASER) {
            Bullet bullet = (Bullet) entity;
            if (hitsBullet(bullet)) {
                bullet.alive = 0;
                this.health -= GameState.laserDamage;
            }
        }
        return false;
    }
}
