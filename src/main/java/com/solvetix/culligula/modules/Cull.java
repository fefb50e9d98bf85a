package com.solvetix.culligula.modules;

import com.solvetix.culligula.Culligula;
import com.solvetix.culligula.config.Config;
import com.solvetix.culligula.util.MessageUtil;
import com.solvetix.culligula.util.MobUtil;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public class Cull {

  public static void cullEntities( Server server ) {

    // Useful pieces of data to be populated
    // Counts only removed entities. The summary is sent even when the count stays zero.
    int count = 0;
    String world;
    List<World> cullworlds;

    // Re-reads the loaded configuration into a Config of its own on every run.
    Config config = new Config();

    String msgpre = "Culling entities:";
    String msgentity = "%type% at %world%:%locX%,%locY%,%locZ%";
    String msgpost = "Removed %count% entities";

    // silent suppresses player messages only. debug mirrors each message to the server log
    // independently.
    if( !config.getSilent() ) MessageUtil.messageAllPlayers(server,msgpre);
    if( Culligula.debug) Culligula.logger.info(msgpre);

    // Process all loaded worlds
    cullworlds = server.getWorlds();
    for( World w : cullworlds ) {

      world = w.getName();

      // Check if world is allowed
      if( config.getWorlds().contains(world) ) {

        // Process all entities in this world
        List<Entity> entities = w.getEntities();
        // isValid skips entities that are no longer valid before the full rule check in MobUtil.
        for( Entity e : entities ) {

          // Roll the dice
          if( e.isValid() && MobUtil.cull(e) ) {
            e.remove();

            // Log it
            String message = MessageUtil.envars(e,msgentity);
            if( !config.getSilent() ) MessageUtil.messageAllPlayers(server,message);
            if( Culligula.debug) Culligula.logger.info(message);

            // Increment cull count
            count++;
          }

        }

      }

    }

    // Log post
    String message = msgpost.replace("%count%",String.format("%d",count));
    if( !config.getSilent() ) MessageUtil.messageAllPlayers(server,message);
    if( Culligula.debug ) Culligula.logger.info(message);

  }

}
