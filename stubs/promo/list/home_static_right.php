{
 "data": [
  {
   "app_name": "Puzzle Blocks",
   "package_name": "com.promo.puzzleblocks",
   "app_icon": "http://127.0.0.1:8642/icons/puzzle_blocks.png"
  },
  {
   "app_name": "Daily Planner",
   "package_name": "com.promo.dailyplanner",
   "app_icon": "http://127.0.0.1:8642/icons/daily_planner.png"
  },
  {
   "app_name": "Photo Frames",
   "package_name": "com.vn.ralvitia.photocollege",
   "app_icon": "http://127.0.0.1:8642/icons/photo_frames.png"
  }
 ]
}
